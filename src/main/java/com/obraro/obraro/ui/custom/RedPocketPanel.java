/*
 * Overlay view that shows a floating red-pocket badge and, when the badge is tapped, a red-pocket
 * dialog. Construction inflates the layout, loads the badge image and reads the red-pocket
 * settings from the game cache. Once the view is attached, repositionRedPocketPanel places the
 * badge at a saved or default spot. It then sets visibility from guest mode, those settings, the
 * time since the last close and whether the host is the main screen. The close button writes a
 * closed flag and timestamp into the user cache, which the next visibility check reads back.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.fragment.MainFragment.MainFragment;
import com.obraro.obraro.util.Util;
import com.renvara.entity.RedPocketInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Calendar;

public class RedPocketPanel extends FrameLayout {

    /**
     * Called with true each time a tap on the badge opens the dialog.
     */
    public interface OnRedPocketPanelListener {
        void onRedPocketClickListener(boolean show);
    }

    private OnRedPocketPanelListener onRedPocketPanelListener;

    /**
     * Assigned only in onCreate and never reloaded in this class, so later changes to the cached
     * info are not seen by this instance.
     */
    private RedPocketInfo redPocketInfo;

    private ImageView cancelHongPaoBtn, redPocketBadgeImg;
    private LinearLayout redPocketDialog;
    private LinearLayout redPocketBadge, layoutOfRedPocket;

    private int screenWidth = 0;
    private int screenHeight = 0;

    private int imgWidth = 0;
    private int imgHeight = 0;
    private PointF saveRedPocketBadgePosition;

    private float xDelta = 0, yDelta = 0;
    private float xDelta_ImageWidth = 0, yDelta_ImageHeight = 0;

    private GestureDetector gestureDetector;

    private final int fadeOutAnim = R.anim.red_pocket_fade_out;

    private final boolean DRAG_MODE = false;

    public RedPocketPanel(Context context) {
        super(context);
        onCreate(context);
    }

    public RedPocketPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context, attrs);
    }

    public RedPocketPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context, attrs);
    }

    private void onCreate(Context context) {
        onCreate(context, null);
    }

    private void onCreate(Context context, AttributeSet attrs) {
        parseAttributeSet(attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        redPocketInfo = KZGameCache.Client.getRedPocketInfo(context);

        // If no inflater is returned, nothing is inflated and every view field stays null, so the
        // methods below assume inflation succeeded.
        if (inflater == null)
            return;

        inflater.inflate(R.layout.customview_red_pocket_panel, this);

        // SingleTapConfirm makes onTouchEvent return true for a single tap-up, which the badge's
        // touch listener uses to tell a tap from other touches.
        gestureDetector = new GestureDetector(getContext(), new SingleTapConfirm());

        redPocketBadgeImg = findViewById(R.id.redPocketBadgeImg);
        layoutOfRedPocket = findViewById(R.id.layoutOfRedPocket);
        redPocketDialog = findViewById(R.id.customRedPocketPanel);
        redPocketBadge = findViewById(R.id.redPocketBadge);
        cancelHongPaoBtn = findViewById(R.id.cancelRedPocketBtn);

        ImageLoader.getInstance().displayImage(KZApplication.getClientInfo().getRedPocketImageUrl(),
                redPocketBadgeImg, ImageLoaderOptions.forCustom(0));

        setupRedPocketPanel();
    }

    /**
     * Holds three independent pairs: the badge side (LEFT or RIGHT), the pages it shows on
     * (MAIN_ONLY or ALL_PAGE) and whether it may show again after being closed (REOPEN or
     * NO_REOPEN).
     */
    public enum POCKET_INFO{
        LEFT,
        RIGHT,
        MAIN_ONLY,
        ALL_PAGE,
        REOPEN,
        NO_REOPEN
    }

    private boolean hasRedPocketActivity() {
        return redPocketInfo != null && redPocketInfo.hasRedPocketActivity();
    }

    /**
     * Only the one floating-position value tested here gives LEFT, and any other value or a null
     * info falls back to RIGHT. The two methods below follow the same pattern, with MAIN_ONLY and
     * REOPEN as their fallbacks.
     */
    private POCKET_INFO getRedPocketDirection() {
         return redPocketInfo != null && redPocketInfo.getFloatingPosition().equals("10") ? POCKET_INFO.LEFT : POCKET_INFO.RIGHT;
    }

    private POCKET_INFO getRedPocketDisplay() {
        return redPocketInfo != null && redPocketInfo.getDisplayPage().equals("20") ? POCKET_INFO.ALL_PAGE : POCKET_INFO.MAIN_ONLY;
    }

    private POCKET_INFO getRedPocketDisplayType() { //whether this red pocket panel can be re-opened or opened
        return redPocketInfo != null && redPocketInfo.getDisplayType().equals("10") ? POCKET_INFO.NO_REOPEN : POCKET_INFO.REOPEN;
    }

    private boolean isMainActivity(Context context){
        return context instanceof MainActivity;
    }

    private boolean isMainFragment(Fragment fragment){
        return fragment instanceof MainFragment;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted rather than run directly, so the layout sizes read during repositioning come from
        // a later main-thread pass instead of the attach moment, when they may still be zero.
        post(this::repositionRedPocketPanel);
    }

    public void repositionRedPocketPanel(){
        repositionRedPocketPanel(null);
    }

    /**
     * With a null fragment the page check uses the host activity's type; with a fragment it uses
     * that fragment's type instead.
     */
    public void repositionRedPocketPanel(Fragment fragment) {
        screenWidth = layoutOfRedPocket.getWidth();
        screenHeight = layoutOfRedPocket.getHeight();

        imgWidth = redPocketBadge.getMeasuredWidth();
        imgHeight = redPocketBadge.getMeasuredHeight();

        PointF redPocketPosition = KZGameCache.User.getRedPocketPosition(getContext());

        saveRedPocketBadgePosition = redPocketPosition;

        if (saveRedPocketBadgePosition != null) {
            //已拉动红包袋，恢复位置
            redPocketBadge.setX(saveRedPocketBadgePosition.x);
            // Only the bottom edge is clamped. With screenHeight 1000, imgHeight 200 and a saved y
            // of 900, 900 + 200 exceeds 1000, so y becomes 800; x is restored without clamping.
            redPocketBadge.setY(saveRedPocketBadgePosition.y + imgHeight > screenHeight ? screenHeight - imgHeight : saveRedPocketBadgePosition.y);
        } else {
            //未拉动红包袋，初始位置
            saveRedPocketBadgePosition = new PointF();
            int initialX = -1, initialY = -1;
            if (isMainActivity(getContext())) {
                // On the main activity the badge keeps off the side edges: at 15% of the width on
                // the left (162 px on a 1080 px layout), or with a 60 dp gap on the right.
                // Elsewhere it sits flush against the left or right edge, and in both cases it
                // sits on the bottom.
                if (getRedPocketDirection().equals(POCKET_INFO.LEFT))
                    initialX = 15 * screenWidth / 100;
                else
                    initialX = screenWidth - imgWidth - Util.dpToPx(60);

                initialY = screenHeight - imgHeight;
            } else {
                if (getRedPocketDirection().equals(POCKET_INFO.LEFT))
                    initialX = 0;
                else
                    initialX = screenWidth - imgWidth;

                initialY = screenHeight - imgHeight;
            }
            redPocketBadge.setX(initialX);
            redPocketBadge.setY(initialY);
        }

        //whether show or hide red pocket panel
        redPocketBadge.post(() -> {
            boolean redPocketActive = !KZApplication.inGuestMode() && hasRedPocketActivity();
            // Short-circuit order matters here, because the 24-hour check also resets the closed
            // state and only runs when the type is NO_REOPEN.
            boolean displayByDisplayType = getRedPocketDisplayType().equals(POCKET_INFO.REOPEN) || showRedPocketAfter24hours();
            boolean displayByPage = getRedPocketDisplay().equals(POCKET_INFO.ALL_PAGE) || (fragment != null ? isMainFragment(fragment) : isMainActivity(getContext()));

            redPocketActive = redPocketActive && displayByDisplayType && displayByPage;

            if (redPocketActive) {
                redPocketBadge.setVisibility(VISIBLE);
            } else {
                redPocketBadge.setVisibility(GONE);
            }
        });
    }

    /**
     * Returns true when no close was recorded or at least a day has passed since it. In either
     * case it clears the closed flag and timestamp, so the badge counts as never closed.
     */
    private boolean showRedPocketAfter24hours(){
        boolean show = false;
        long closeTimestamp = KZGameCache.User.getClosedRedPocketTimestamp(getContext());
        if(closeTimestamp == 0)
            show = true;
        else{
            // 24 hours in milliseconds
            if(Calendar.getInstance().getTimeInMillis() - closeTimestamp >= 86400000L)
                show = true;
        }

        if(show){
            KZGameCache.User.setCloseRedPocketBadge(getContext(), false);
            KZGameCache.User.putClosedRedPocketTimestamp(getContext(), 0);
        }

        return show;
    }

    public void setupRedPocketPanel() {
        // Closing stores the flag and the current time, which showRedPocketAfter24hours reads on
        // the next reposition; the fade-out hides the badge only for the time being.
        cancelHongPaoBtn.setOnClickListener(view1 -> {
            KZGameCache.User.setCloseRedPocketBadge(getContext(), true);
            KZGameCache.User.putClosedRedPocketTimestamp(getContext(), Calendar.getInstance().getTimeInMillis());
            Util.showAnimation(getContext(), redPocketBadge, fadeOutAnim, false);
        });

        redPocketBadge.setOnTouchListener(new OnTouchListener() {
            PointF DownPT = new PointF();
            PointF StartPT = new PointF();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event goes to the detector so it can follow the whole gesture, and only a
                // confirmed single tap-up shows the dialog and notifies the listener.
                if (gestureDetector.onTouchEvent(event)) {
                    redPocketDialog.setVisibility(VISIBLE);
                    if(onRedPocketPanelListener != null)
                        onRedPocketPanelListener.onRedPocketClickListener(true);
                }

                // Returning true for every event, including ACTION_DOWN, keeps the badge receiving
                // the rest of each gesture.
                return true;
            }
        });
    }

    public void setRedPocketPanelListener(OnRedPocketPanelListener onRedPocketPanelListener){
        this.onRedPocketPanelListener = onRedPocketPanelListener;
    }

    private void parseAttributeSet(AttributeSet attrs) {

    }

    /**
     * Overriding only onSingleTapUp to return true is enough for the detector to report taps;
     * other gestures keep the default false.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }
}
