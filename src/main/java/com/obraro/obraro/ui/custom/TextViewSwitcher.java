/*
 * Animates a loading-style suffix on a text view by redrawing the last text with one to five
 * copies of a dot string. A Timer thread fires at a fixed rate and hands each tick to the main
 * looper and then to the view's queue, where the current count is drawn and advanced. pause and
 * resume only turn drawing off and on while the timer keeps running, and stop also cancels the
 * timer.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.obraro.obraro.R;

import java.util.Timer;
import java.util.TimerTask;

public final class TextViewSwitcher<TV extends TextView> {
    private final TV textView;
    private final Context context;
    private Timer switchTimer;

    private boolean switchStop = false;

    private int dotCount = 1;

    private String lastText = "";

    public TextViewSwitcher(Context context, TV textView) {
        this.textView = textView;
        this.context = context;
    }

    /**
     * Timer tasks run on the timer's background thread, so this task only posts to the main looper
     * and never touches the view itself.
     */
    private class SwitcherTimerTask extends TimerTask {
        @Override
        public void run() {
            if (context != null && textView != null) {
                Handler handler = new Handler(context.getMainLooper());
                handler.post(() -> switchText());
            }
        }
    }

    private void switchText() {
        if(textView != null){
            textView.post(() -> {
                if(!switchStop){
                    updateText(lastText, dotCount);

                    // Counts 1, 2, 3, 4, 5 and then wraps back to 1.
                    dotCount += 1;
                    if(dotCount >= 6)
                        dotCount = 1;
                }
            });
        }
}

    /**
     * A positive dotCount also resets the cycle, so the next tick continues from that count. Zero
     * or less draws no dots this time and leaves the counter unchanged.
     */
    public void updateText(String text, int dotCount) {
        if(dotCount > 0)
            this.dotCount = dotCount;

        lastText = text;

        String dots = "";
        for(int i=0; i < dotCount; i++){
            dots += context.getString(R.string.loading_dot);
        }

        textView.setText(text + dots);
    }

    /**
     * Starts at once, with no delay, and repeats every time milliseconds. It does not clear
     * switchStop, so after stop or pause nothing is drawn until resume is called.
     */
    public void start(int time){
        SwitcherTimerTask switcherTimerTask = new SwitcherTimerTask();

        switchTimer = new Timer();
        switchTimer.scheduleAtFixedRate(switcherTimerTask, 0, time);
    }

    /**
     * A null timer or a timer already cancelled is tolerated, and the field is cleared in every
     * case.
     */
    public void stop() {
        try {
            switchStop = true;
            if(switchTimer != null)
                switchTimer.cancel();
        }catch(Exception e){}
        finally {
            switchTimer = null;
        }
    }

    public void pause(){
        switchStop = true;
    }

    public void resume(){
        switchStop = false;
    }
}
