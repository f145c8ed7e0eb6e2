/*
 * A slide-out helper panel pinned to the right edge of the screen, opened and closed by a toggle
 * button whose checked state drives every expand or collapse. Checking the toggle animates the
 * drawer to its expanded offset and fades in an overlay; unchecking it slides the drawer back
 * until only the toggle shows. An optional DrawerLayout, once bound, keeps the toggle in step with
 * drawer slides and can be locked or unlocked. The two horizontal offsets are measured after
 * layout and kept across instance-state saves.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.drawerlayout.widget.DrawerLayout;

import com.obraro.obraro.R;
import com.obraro.obraro.util.Util;

public class GameHelperPanel extends FrameLayout {

    /**
     * Percentage of the screen width the drawer takes when no attribute sets it.
     */
    private static final float WIDTH_RATIO_DEFAULT = 90.0f;

    private final int fadeInAnim = R.anim.game_helper_overlay_fadein;
    private final int fadeOutAnim = R.anim.game_helper_overlay_fadeout;

    private RelativeLayout gameHelperDrawer;
    private FrameLayout gameHelperDrawerOverlay;
    private ToggleButton gameHelperToggle;

    private DrawerLayout.DrawerListener gameHelperDrawerListener;
    private DrawerLayout drawerLayout;

    private float collapsedX = 0.0f;
    private float expandedX = 0.0f;
    private float widthRatio = WIDTH_RATIO_DEFAULT;
    private int screenWidth = 0;

    public GameHelperPanel(Context context) {
        super(context);
        onCreate(context);
    }

    public GameHelperPanel(Context context, AttributeSet attr) {
        super(context, attr);
        onCreate(context, attr);
    }

    public GameHelperPanel(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
        onCreate(context, attr);
    }

    private void onCreate(Context context) {
        onCreate(context, null);
    }

    /**
     * Attributes are parsed before inflation so widthRatio is ready by the time the panel is sized
     * on attach.
     */
    private void onCreate(Context context, AttributeSet attr) {
        parseAttributeSet(attr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }

        inflater.inflate(R.layout.customview_game_helper_panel, this);

        gameHelperDrawerOverlay = (FrameLayout) findViewById(R.id.gameHelperDrawerOverlay);
        gameHelperDrawer = (RelativeLayout) findViewById(R.id.gameHelperDrawer);
        gameHelperToggle = (ToggleButton) findViewById(R.id.gameHelperToggle);

        setupGameHelperPanel();
    }

    private void parseAttributeSet(AttributeSet attr) {
        if (attr == null) {
            return;
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attr, R.styleable.GameHelperPanel);

        // Reads the first attribute of the GameHelperPanel styleable as a percentage of screen
        // width.
        widthRatio = typedArray.getFloat(0, WIDTH_RATIO_DEFAULT);

        typedArray.recycle();
    }

    private void setupGameHelperPanel() {
        // Tapping the overlay only unchecks the toggle; the toggle's listener then does the actual
        // collapse.
        gameHelperDrawerOverlay.setOnClickListener(v -> gameHelperToggle.setChecked(false));

        gameHelperToggle.setOnCheckedChangeListener((buttonView, isChecked) -> expandGameHelperDrawer(isChecked));

        // Built here but registered only in bindDrawerLayout, so it has no effect until a
        // DrawerLayout is bound.
        gameHelperDrawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Any nonzero slide counts as open, so the toggle is checked as soon as the drawer
                // starts moving.
                gameHelperToggle.setChecked(slideOffset > 0.0f);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                gameHelperToggle.setChecked(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                gameHelperToggle.setChecked(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        screenWidth = Util.getScreenWidth(getContext());

        // Pushes the drawer far past the right edge so it stays out of sight until its real widths
        // are known.
        gameHelperDrawer.setTranslationX(screenWidth * 10.0f);

        resizeGameHelperPanel();

        // Posted so it runs after layout, when getWidth returns measured sizes instead of zero.
        post(() -> repositionGameHelperPanel());
    }

    private void repositionGameHelperPanel() {
        // For example, with a screen 1080 wide and a ratio of 90, the drawer is 972 wide, so
        // expandedX is 108; with a toggle 60 wide, collapsedX is 1020.
        expandedX = screenWidth - gameHelperDrawer.getWidth();
        collapsedX = screenWidth - gameHelperToggle.getWidth();

        gameHelperDrawer.animate().translationX(collapsedX);
    }

    private void resizeGameHelperPanel() {
        // The ratio is a percentage: 1080 * 90 / 100 gives 972, and the cast drops any fraction.
        int calculatedWidth = (int) ((screenWidth * widthRatio) / 100.0f);

        ViewGroup.LayoutParams params = gameHelperDrawer.getLayoutParams();
        params.width = calculatedWidth;
        gameHelperDrawer.setLayoutParams(params);
    }

    /**
     * Called through the toggle's listener, so expand, collapse, overlay taps and drawer slides
     * all end up here.
     */
    private void expandGameHelperDrawer(boolean isChecked) {
        if (isChecked) {
            gameHelperDrawer.animate().translationX(expandedX);
            Util.showAnimation(getContext(), gameHelperDrawerOverlay, fadeInAnim, true);
        } else {
            gameHelperDrawer.animate().translationX(collapsedX);
            Util.showAnimation(getContext(), gameHelperDrawerOverlay, fadeOutAnim, false);
        }
    }

    /**
     * Expects bindDrawerLayout to have been called first.
     */
    public void setDrawerLock(boolean lock){
        if(lock){
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }else{
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Saves only the two measured offsets alongside the superclass state.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        GameHelperPanelState state = new GameHelperPanelState(superState);
        state.collapsedX = collapsedX;
        state.expandedX = expandedX;

        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State from any other source is handed to the superclass unchanged.
        if (state instanceof GameHelperPanelState) {
            GameHelperPanelState savedState = (GameHelperPanelState) state;

            super.onRestoreInstanceState(savedState.getSuperState());

            collapsedX = savedState.collapsedX;
            expandedX = savedState.expandedX;
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Binds with a scrim color of zero, which is fully transparent.
     */
    public void bindDrawerLayout(DrawerLayout drawerLayout) {
        bindDrawerLayout(drawerLayout, 0x00000000);
    }

    /**
     * Only the first non-null layout is bound; later calls, even with a different layout or color,
     * are ignored.
     */
    public void bindDrawerLayout(DrawerLayout drawerLayout, int scrimColor) {
        if (drawerLayout == null) {
            return;
        }

        if (this.drawerLayout == null) {
            this.drawerLayout = drawerLayout;
            this.drawerLayout.addDrawerListener(gameHelperDrawerListener);
            this.drawerLayout.setScrimColor(scrimColor);
        }
    }

    /**
     * The toggle's checked state is the panel's only record of whether it is open.
     */
    public boolean isExpanded() {
        return gameHelperToggle.isChecked();
    }

    /**
     * Setting the toggle fires its listener, which runs the slide and overlay animation.
     */
    public void expand() {
        gameHelperToggle.setChecked(true);
    }

    public void collapse() {
        gameHelperToggle.setChecked(false);
    }

    /**
     * Unlocks the bound drawer, if any, before making the panel visible.
     */
    public void show() {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        setVisibility(View.VISIBLE);
    }

    /**
     * Locks the bound drawer closed so it cannot be slid open while the panel is gone.
     */
    public void hide() {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        setVisibility(View.GONE);
    }

    /**
     * Writes the offsets into a Bundle after the superclass state, and both reading constructors
     * read them back in that same order.
     */
    private static class GameHelperPanelState extends BaseSavedState {

        private float collapsedX = 0.0f;
        private float expandedX = 0.0f;

        public static final Parcelable.Creator<GameHelperPanelState> CREATOR = new Parcelable.Creator<GameHelperPanelState>() {

            @Override
            public GameHelperPanelState createFromParcel(Parcel source) {
                return new GameHelperPanelState(source);
            }

            @Override
            public GameHelperPanelState[] newArray(int size) {
                return new GameHelperPanelState[size];
            }

        };

        public GameHelperPanelState(Parcel source) {
            super(source);

            // When the source is null, the offsets keep their default of zero.
            if (source == null) {
                return;
            }

            // Read from the bundle.
            Bundle bundle = source.readBundle(this.getClass().getClassLoader());
            readBundle(bundle);
        }

        /**
         * Same as the one-argument constructor but reads the Bundle with the given class loader.
         */
        public GameHelperPanelState(Parcel source, ClassLoader loader) {
            super(source, loader);

            if (source == null) {
                return;
            }

            // Read from the bundle.
            Bundle bundle = source.readBundle(loader);
            readBundle(bundle);
        }

        /**
         * Used when saving; the offsets are filled in by the caller afterwards.
         */
        public GameHelperPanelState(Parcelable superState) {
            super(superState);
        }

        private void readBundle(Bundle bundle) {
            if (bundle == null) {
                return;
            }

            // A missing key yields 0.0f, matching the field defaults.
            collapsedX = bundle.getFloat("collapsedX");
            expandedX = bundle.getFloat("expandedX");
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The superclass data must come first, since the reading constructors read it before
            // the Bundle.
            super.writeToParcel(out, flags);

            Bundle bundle = new Bundle();
            bundle.putFloat("collapsedX", collapsedX);
            bundle.putFloat("expandedX", expandedX);

            // Write the bundle to the parcel.
            out.writeBundle(bundle);
        }
    }
}
