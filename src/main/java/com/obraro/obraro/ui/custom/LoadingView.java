/*
 * Shows a looping loading image in a non-cancelable Dialog rather than inside this LinearLayout,
 * which never adds the inflated layout to itself. One AnimatorSet is rerun from its own end
 * callback, and each pass advances the image through three frames. loading starts the set and
 * shows the dialog, and dismiss stops both; the stopAnimation flag is what breaks the restart
 * loop.
 */
package com.obraro.obraro.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obraro.obraro.R;

public class LoadingView extends LinearLayout {

    Context context;
    Dialog dialog;
    AnimatorSet animatorSet;
    ImageView loadingView;

    /**
     * Set by dismiss before cancel, because cancelling also fires onAnimationEnd, which would
     * otherwise advance the frame and start the set again.
     */
    boolean stopAnimation;

    public LoadingView(Context context) {
        super(context);
        onCreate(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onCreate(context);
    }

    private void onCreate(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.customview_loading_view, null);

        loadingView = layout.findViewById(R.id.loadingView);
        loadingView.setImageResource(R.drawable.loading_view_1);
        // The tag records the current frame's resource id, since ImageView gives no way to read it
        // back; the end listener uses it to pick the next frame.
        loadingView.setTag(R.drawable.loading_view_1);

        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.loading_view_animator);
        animatorSet.setTarget(loadingView);
        // Cycles through the loading frames after each animation pass.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(loadingView == null || stopAnimation) return;
                // The tag holds an Integer, and parsing its string gives the resource id back;
                // frames go 1, 2, 3 and then back to 1.
                switch (Integer.parseInt(loadingView.getTag().toString())) {
                    case R.drawable.loading_view_1: {
                        loadingView.setImageResource(R.drawable.loading_view_2);
                        loadingView.setTag(R.drawable.loading_view_2);
                        break;
                    }
                    case R.drawable.loading_view_2: {
                        loadingView.setImageResource(R.drawable.loading_view_3);
                        loadingView.setTag(R.drawable.loading_view_3);
                        break;
                    }
                    case R.drawable.loading_view_3: {
                        loadingView.setImageResource(R.drawable.loading_view_1);
                        loadingView.setTag(R.drawable.loading_view_1);
                        break;
                    }
                }
                // Restarting here makes the loop endless, with one frame change per pass.
                animatorSet.start();
            }
        });

        dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
    }

    /**
     * Treats the context as an Activity; loading uses this to skip showing once that activity is
     * destroyed.
     */
    private boolean isValidContext() {
        return context != null && !((Activity)context).isDestroyed();
    }

    public boolean isLoading() {
        return dialog == null ? false : dialog.isShowing();
    }

    public void loading() {
        // Returns early while a pass is running, so repeated calls neither restart the set nor
        // show the dialog again.
        if(animatorSet.isStarted() && animatorSet.isRunning()) return;
        if(!isValidContext()) return;
        stopAnimation = false;
        animatorSet.start();
        dialog.show();
    }

    /**
     * The flag is raised before cancel so the end callback that cancel triggers returns without
     * restarting.
     */
    public void dismiss() {
        stopAnimation = true;
        animatorSet.cancel();
        dialog.dismiss();
    }

}
