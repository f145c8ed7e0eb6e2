/*
 * Extends WebView so that single-finger flings that start near the top of the view are sorted into
 * four directions and passed to an optional listener. Every touch goes first through a
 * GestureDetector whose listener is the inner class. When that class handles a fling, WebView's
 * own touch handling is skipped for that event. A fling is reported only after both
 * enableSwipeDetector and setGestureListener have been called, and the first size the view gets
 * decides which start points count.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.util.Pair;

public class CustomWebView extends WebView {
    private GestureDetector gestureDetector = null;
    private CustomWebviewGestureListener gestureListener;
    /**
     * Off by default, so flings are only classified and still go on to WebView until
     * enableSwipeDetector is called.
     */
    private boolean detectSwipeGesture = false;
    /**
     * Width and height from the first onSizeChanged call; later size changes never replace it, so
     * inArea keeps using the first height.
     */
    private Pair<Integer, Integer> fullMeasurement = null;

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreated();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreated();
    }

    public CustomWebView(Context context) {
        super(context);
        onCreated();
    }

    private void onCreated() {
        // Every constructor calls this, so onTouchEvent never sees a null detector.
        this.gestureDetector = new GestureDetector(getContext(), new CustomGestureDetector(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        this.fullMeasurement = this.fullMeasurement == null ? new Pair<>(w, h) : this.fullMeasurement;
    }

    private Pair<Integer, Integer> getFullMeasurement() {
        return this.fullMeasurement;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent runs only when the detector returns false, so a fling that was
        // delivered to the listener is not also handled as a WebView touch.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void enableSwipeDetector() {
        this.detectSwipeGesture = true;
    }

    public void disableSwipeDetector() {
        this.detectSwipeGesture = false;
    }

    public void setGestureListener(CustomWebviewGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    public interface CustomWebviewGestureListener {
        void onFling(WebView view, CustomWebviewGesture gesture);
    }

    public enum CustomWebviewGesture {
        SWIPE_UP,
        SWIPE_DOWN,
        SWIPE_LEFT,
        SWIPE_RIGHT
    }

    private class CustomGestureDetector extends GestureDetector.SimpleOnGestureListener {
        private WebView webView;

        private CustomGestureDetector(WebView webView) {
            this.webView = webView;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            // Without both a start and an end event no direction can be computed.
            if (e1 == null || e2 == null) {
                return false;
            }

            // Multi-finger gestures are left to WebView.
            if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
                return false;
            }

            // Any exception during classification or from the listener is swallowed, and the fling
            // is then reported as unhandled.
            try {
                // The four sectors do not overlap and all share the same area test, so at most one
                // branch matches; each returns true only when the fling was actually delivered.
                if (detect(CustomWebviewGesture.SWIPE_LEFT, 100, 800, e1, e2, velocityX, velocityY)) {
                    if (detectSwipeGesture) {
                        if (gestureListener != null) {
                            gestureListener.onFling(webView, CustomWebviewGesture.SWIPE_LEFT);
                        }
                    }
                    return detectSwipeGesture && gestureListener != null;
                } else if (detect(CustomWebviewGesture.SWIPE_RIGHT, 100, 800, e1, e2, velocityX, velocityY)) {
                    if (detectSwipeGesture) {
                        if (gestureListener != null) {
                            gestureListener.onFling(webView, CustomWebviewGesture.SWIPE_RIGHT);
                        }
                    }
                    return detectSwipeGesture && gestureListener != null;
                } else if (detect(CustomWebviewGesture.SWIPE_UP, 100, 800, e1, e2, velocityX, velocityY)) {
                    if (detectSwipeGesture) {
                        if (gestureListener != null) {
                            gestureListener.onFling(webView, CustomWebviewGesture.SWIPE_UP);
                        }
                    }
                    return detectSwipeGesture && gestureListener != null;
                } else if (detect(CustomWebviewGesture.SWIPE_DOWN, 100, 800, e1, e2, velocityX, velocityY)) {
                    if (detectSwipeGesture) {
                        if (gestureListener != null) {
                            gestureListener.onFling(webView, CustomWebviewGesture.SWIPE_DOWN);
                        }
                    }
                    return detectSwipeGesture && gestureListener != null;
                }
            } catch (Exception ignored) {
            }
            return false;
        }

        private boolean detect(CustomWebviewGesture customWebviewGesture, long minDistance, long maxDistance, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            switch (customWebviewGesture) {
                case SWIPE_LEFT:
                    // Each direction owns a 90-degree sector centred on its axis; right wraps past
                    // 0, so it is tested as 0-45 plus 315-360.
                    return inArea(0.4, e1, e2) && (inRange(135, 180, e1, e2) || inRange(180, 225, e1, e2));
                case SWIPE_RIGHT:
                    return inArea(0.4, e1, e2) && (inRange(0, 45, e1, e2) || inRange(315, 360, e1, e2));
                case SWIPE_UP:
                    return inArea(0.4, e1, e2) && inRange(45, 135, e1, e2);
                case SWIPE_DOWN:
                    return inArea(0.4, e1, e2) && inRange(225, 315, e1, e2);
                default:
                    return false;
            }
        }

        public boolean inRange(float startDegree, float endDegree, MotionEvent e1, MotionEvent e2) {
            float x1 = e1.getX();
            float y1 = e1.getY();
            float x2 = e2.getX();
            float y2 = e2.getY();

            // Swipe direction as an angle in [0, 360), counter-clockwise from the right
            double degree = ((Math.atan2(y1 - y2, x2 - x1) + Math.PI) * 180 / Math.PI + 180) % 360;

            // Example: a fling from (100,500) to (100,200) gives atan2(300, 0) = pi/2, then (pi/2
            // + pi) * 180 / pi + 180 = 450, and 450 % 360 = 90, which falls in the up sector;
            // screen y grows downward, hence y1 - y2.
            return degree >= startDegree && degree < endDegree;
        }

        /**
         * Only the start point's y is checked; with a stored height of 1000 and ratio 0.4, starts
         * with y from 0 up to but not including 400 pass.
         */
        public boolean inArea(double ratioY, MotionEvent e1, MotionEvent e2) {
            Pair<Integer, Integer> fullMeasurement = getFullMeasurement();

            boolean rtn = true;

            // Before the first size change nothing is stored, so every start point passes.
            if (fullMeasurement != null) {
                // Clamped to 0..1; a ratio of 0 or below accepts no start point, and 1 or above
                // accepts the full stored height.
                ratioY = Math.min(Math.max(ratioY, 0), 1);
                float y = e1.getY();
                double limitY = fullMeasurement.second * ratioY;

                rtn = y >= 0 && y < limitY;
            }

            return rtn;
        }
    }
}
