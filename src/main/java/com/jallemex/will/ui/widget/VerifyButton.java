/*
 * startCountDown disables the button and runs a timer that writes the seconds left on each tick.
 * When the timer ends, or when the view is detached mid-count, the saved text comes back and the
 * button is enabled again.
 */
package com.jallemex.will.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.jallemex.will.R;

/**
 * The "get code" button: after a code is sent it stays disabled for a minute and shows the
 * seconds left, then shows its own text again.
 */
public class VerifyButton extends AppCompatButton {

    /**
     * Sixty seconds, with one tick per second.
     */
    private static final long COUNTDOWN_MILLIS = 60000L;

    private CountDownTimer timer;
    private CharSequence text;

    public VerifyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        // A restart cancels the running timer but keeps the text saved at the first start, because
        // the current text is the countdown.
        if (timer != null) {
            timer.cancel();
        } else {
            text = getText();
        }
        setEnabled(false);
        timer = new CountDownTimer(COUNTDOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59,001 ms left shows 60, and 5 ms left shows 1, so 0 is never shown.
                setText(getContext().getString(R.string.widget_countdown, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(text);
                setEnabled(true);
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops ticks from reaching a view that is gone, and the reset leaves the
        // button usable if it is attached again.
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(text);
            setEnabled(true);
        }
    }
}
