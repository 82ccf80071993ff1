// Stand-in for the vendor framework's com.u1city.androidframe.customView.VerificationCodeTimer:
// a 60-second countdown shown on the send-code TextView ("60s", "59s", ...). The view is disabled
// while counting; at the end its own text comes back and, when auto-reset is on (the default),
// it is enabled again.
package com.u1city.androidframe.customView;

import android.os.CountDownTimer;
import android.widget.TextView;

public class VerificationCodeTimer {
    private static final long DURATION_MS = 60 * 1000;
    private static final long TICK_MS = 1000;

    public interface OnCountDownListener {
        void onCountDownTick();

        void onCountDownFinish();
    }

    private final TextView textView;
    private final CountDownTimer timer;
    private CharSequence originalText;
    private boolean autoReset = true;
    private boolean running;
    private OnCountDownListener listener;

    public VerificationCodeTimer(TextView textView) {
        this.textView = textView;
        this.timer = new CountDownTimer(DURATION_MS, TICK_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished + 999) / 1000;
                VerificationCodeTimer.this.textView.setText(seconds + "s");
                if (listener != null) {
                    listener.onCountDownTick();
                }
            }

            @Override
            public void onFinish() {
                stop();
                if (listener != null) {
                    listener.onCountDownFinish();
                }
            }
        };
    }

    /** Whether the view is enabled again by the timer when the countdown ends or is cancelled. */
    public void setAutoReset(boolean autoReset) {
        this.autoReset = autoReset;
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    /** Starts (or restarts) the countdown from 60 seconds. */
    public void start() {
        if (!running) {
            originalText = textView.getText();
            running = true;
        }
        textView.setEnabled(false);
        timer.cancel();
        timer.start();
    }

    /** Stops the countdown and gives the view its own text back; the listener is not told. */
    public void cancel() {
        timer.cancel();
        if (running) {
            stop();
        }
    }

    private void stop() {
        running = false;
        textView.setText(originalText);
        if (autoReset) {
            textView.setEnabled(true);
        }
    }
}
