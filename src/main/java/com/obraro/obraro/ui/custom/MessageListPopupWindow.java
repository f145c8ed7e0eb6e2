/*
 * Shows a popup at the bottom of the screen with read-all, edit and cancel actions for a message
 * list. The static show builds the window, attaches the listener, anchors it full width at the
 * bottom of the activity's decor view and slides its container up. Each button reports its enum
 * value to the listener and then closes the popup. A tap on the root outside the buttons closes it
 * without a report. Closing plays a slide-down animation and calls dismiss only when that
 * animation ends.
 */
package com.obraro.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import com.obraro.obraro.R;

public class MessageListPopupWindow extends PopupWindow {

    private OnMessageListPopupWindowListener onMessageListPopupWindowListener;

    public enum MessageListButton {
        READ_ALL,
        EDIT,
        CANCEL
    }

    public interface OnMessageListPopupWindowListener {
        void onPopupWindowClick(MessageListButton messageListButton);
    }

    /**
     * The context must be an Activity, since its window's decor view is the anchor for
     * showAtLocation.
     */
    public static void show(final Context context, OnMessageListPopupWindowListener onMessageListPopupWindowListener) {
        MessageListPopupWindow messageListPopupWindow = new MessageListPopupWindow(context);
        messageListPopupWindow.setOnMessageListPopupWindowListener(onMessageListPopupWindowListener);
        messageListPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        messageListPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // With no background drawable the window paints nothing itself, so the inflated layout
        // supplies all visuals.
        messageListPopupWindow.setBackgroundDrawable(null);
        messageListPopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        messageListPopupWindow.showAnimation(true);
    }

    /**
     * Animates the popupWindowContainer view, not the window, with Y values as fractions of its
     * own height: 1 to 0 slides it up into place over 200 ms, and 0 to 1 slides it out below.
     */
    private void showAnimation(boolean show) {
        TranslateAnimation animation = null;
        if (show){
            // show
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            animation.setDuration(200);
            animation.setInterpolator(new AccelerateInterpolator());
        } else {
            // dismiss
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
            animation.setDuration(200);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Dismiss waits for the slide-down to finish; dismissing earlier would remove
                    // the view before the animation could be seen.
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        ViewGroup viewGroup = getContentView().findViewById(R.id.popupWindowContainer);
        viewGroup.startAnimation(animation);
    }

    public MessageListPopupWindow(Context context) {
        super(context);
        initiateView(context);
    }

    private void initiateView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.customview_message_list_popupwindow, null);
        // The listener is told first, then the popup closes; with no listener set, a tap neither
        // reports nor closes.
        view.findViewById(R.id.popupWindowReadAllButton).setOnClickListener(view1 -> {
            if (onMessageListPopupWindowListener != null) {
                onMessageListPopupWindowListener.onPopupWindowClick(MessageListButton.READ_ALL);
                closeWindow();
            }
        });
        view.findViewById(R.id.popupWindowEditButton).setOnClickListener(view1 -> {
            if (onMessageListPopupWindowListener != null) {
                onMessageListPopupWindowListener.onPopupWindowClick(MessageListButton.EDIT);
                closeWindow();
            }
        });
        view.findViewById(R.id.popupWindowCancelButton).setOnClickListener(view1 -> {
            if (onMessageListPopupWindowListener != null) {
                onMessageListPopupWindowListener.onPopupWindowClick(MessageListButton.CANCEL);
                closeWindow();
            }
        });
        // Taps on the root outside the buttons close the popup without notifying the listener.
        view.setOnClickListener(view1 -> this.closeWindow());
        setContentView(view);
    }

    /**
     * The window is actually dismissed only after the 200 ms slide-down ends.
     */
    public void closeWindow() {
        showAnimation(false);
    }

    public void setOnMessageListPopupWindowListener(OnMessageListPopupWindowListener onMessageListPopupWindowListener) {
        this.onMessageListPopupWindowListener = onMessageListPopupWindowListener;
    }

}
