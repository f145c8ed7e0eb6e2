/*
 * Animates its own height between 0 and the full height of its content, keeps an expanded flag in
 * step, and tells an optional listener when each change ends. onMeasure records the unconstrained
 * content height in layoutSize. expand and collapse flip the flag at once and hand from and to
 * heights to createExpandAnimation, whose animator writes the layout params height on each frame.
 * The flag and layoutSize are parcelled through CollapsibleLayoutState and reapplied without
 * animation when the view is restored.
 */
package com.obraro.obraro.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import timber.log.Timber;

public class CustomCollapsibleLayout extends RelativeLayout {

    /**
     * Guards the end-of-animation update of isExpanded and the listener call.
     */
    private final Object LOCK = new Object();
    private static final int COLLAPSED_POSITION = 0;

    private CollapsibleLayoutActionListener listener = null;

    /**
     * Full content height from the last measure; every expand animates to this height.
     */
    private int layoutSize = 0;

    /**
     * Starts true, so the first collapse call is what brings the view down to height 0.
     */
    private boolean isExpanded = true;

    private static final int DEFAULT_DURATION = 300;

    public CustomCollapsibleLayout(Context context) {
        super(context);
        onCreate(context, null, 0, 0);
    }

    public CustomCollapsibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context, attrs, 0, 0);
    }

    public CustomCollapsibleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context, attrs, defStyleAttr, 0);
    }

    public CustomCollapsibleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        final CollapsibleLayoutState state = new CollapsibleLayoutState(superState);
        state.expandState = isExpanded;
        state.layoutSize = layoutSize;
        return state;
    }

    /**
     * Only a CollapsibleLayoutState is unpacked. layoutSize is restored at once so an
     * expand(false) still has a target before the next measure. The expand or collapse is posted,
     * so it runs without animation after this restore returns.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof CollapsibleLayoutState) {
            final CollapsibleLayoutState restoredState = (CollapsibleLayoutState) state;
            super.onRestoreInstanceState(restoredState.getSuperState());
            layoutSize = restoredState.layoutSize;
            post(() -> {
                if (restoredState.expandState) {
                    expand(false);
                } else {
                    collapse(false);
                }
            });
            return;
        }
        super.onRestoreInstanceState(state);
    }

    private void log(String message) {
        Timber.d(getResId()+  "_" + message);
    }

    /**
     * The first measure keeps the height the parent allows, and that height is reported. For
     * example, with layout params height 0 and 600 pixels of content, the view reports 0 while
     * layoutSize becomes 600.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();
        // Measure again without height limit to find the full content height
        int heightUnspec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        super.onMeasure(widthMeasureSpec, heightUnspec);
        layoutSize = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), measuredHeight);
    }

    /**
     * This method is to get the id of the CollapsibleLayout
     * This method is for logging purpose only
     * @see #log(String) method
     * @return Resource ID string of the CollapsibleLayout
     */
    protected String getResId() {
        return getResources().getResourceEntryName(getId());
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Without animation it passes COLLAPSED_POSITION, which is 0, as the duration with a null
     * interpolator, so the animation jumps straight to the end height; collapse(boolean) below
     * does the same.
     */
    public void expand(boolean animate) {
        if (animate) {
            expand();
        } else {
            expand(COLLAPSED_POSITION, null);
        }
    }

    public void collapse(boolean animate) {
        if (animate) {
            collapse();
        } else {
            collapse(COLLAPSED_POSITION, null);
        }
    }

    public void expand() {
        expand(DEFAULT_DURATION, new LinearInterpolator());
    }

    public void collapse() {
        collapse(DEFAULT_DURATION, new LinearInterpolator());
    }

    /**
     * Returns early when already expanded, so repeated calls during an animation are dropped. The
     * flag flips before the animation starts and is set again when the animation ends.
     */
    public void expand(final int duration, final TimeInterpolator timeInterpolator) {
        if (isExpanded()) {
            return;
        }
        isExpanded = !isExpanded;
        createExpandAnimation(getMeasuredHeight(), layoutSize, duration, timeInterpolator);
    }

    public void collapse(final int duration, final TimeInterpolator timeInterpolator) {
        if (!isExpanded()) {
            return;
        }
        isExpanded = !isExpanded;
        createExpandAnimation(getMeasuredHeight(), COLLAPSED_POSITION, duration, timeInterpolator);
    }

    /**
     * Each frame writes the animated value into the layout params height and requests layout. At
     * the end the flag is taken from the direction of travel, so 0 to 600 gives expanded and 600
     * to 0 gives collapsed, and then the listener is notified.
     */
    private synchronized void createExpandAnimation(int from, final int to, int duration, TimeInterpolator timeInterpolator) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(timeInterpolator);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            getLayoutParams().height = (int) animation.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public synchronized void onAnimationEnd(Animator animation) {
                synchronized (LOCK) {
                    super.onAnimationEnd(animation);
                    isExpanded = to > from;
                    onLayoutChanged();
                }
            }
        });
        animator.start();
    }

    /**
     * Runs after every animation, including the zero-length ones, and passes the flag as it stands
     * at that point.
     */
    public void onLayoutChanged() {
        if (listener != null) {
            listener.onCollapsibleLayoutChanged(this, isExpanded);
        }
    }

    private void onCreate(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    }

    public void setListener(CollapsibleLayoutActionListener listener) {
        this.listener = listener;
    }

    /**
     * Parcels the expanded flag and layoutSize as a Bundle written after the superclass state. The
     * keys used in writeToParcel and readBundle must match.
     */
    private static class CollapsibleLayoutState extends BaseSavedState {

        private boolean expandState = false;
        private int layoutSize = 0;

        /**
         * Parcelable rebuilds saved state from a parcel through this creator.
         */
        public static final Parcelable.Creator<CollapsibleLayoutState> CREATOR = new Parcelable.Creator<CollapsibleLayoutState>() {

            @Override
            public CollapsibleLayoutState createFromParcel(Parcel source) {
                return new CollapsibleLayoutState(source);
            }

            @Override
            public CollapsibleLayoutState[] newArray(int size) {
                return new CollapsibleLayoutState[size];
            }
        };

        public CollapsibleLayoutState(Parcel source) {
            super(source);

            if (source == null) {
                return;
            }

            readBundle(source.readBundle(getClass().getClassLoader()));
        }

        public CollapsibleLayoutState(Parcel source, ClassLoader loader) {
            super(source, loader);

            if (source == null) {
                return;
            }

            readBundle(source.readBundle(loader));
        }

        public CollapsibleLayoutState(Parcelable superState) {
            super(superState);
        }

        /**
         * A null bundle leaves both fields at their defaults of false and 0.
         */
        private void readBundle(Bundle bundle) {
            if (bundle == null) {
                return;
            }

            expandState = bundle.getBoolean("expandState");
            layoutSize = bundle.getInt("layoutSize");
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            Bundle bundle = new Bundle();
            bundle.putBoolean("expandState", expandState);
            bundle.putInt("layoutSize", layoutSize);
            out.writeBundle(bundle);
        }
    }

    /**
     * Receives the view and its final expanded flag after each height animation.
     */
    public interface CollapsibleLayoutActionListener {
        void onCollapsibleLayoutChanged(View view, boolean isExpanded);
    }

}
