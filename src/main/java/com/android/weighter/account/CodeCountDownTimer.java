/*
 * Drives a 60-second countdown on a TextView that ticks once per second, then re-enables the view
 * and restores the text it held at construction.
 */
package com.android.weighter.account;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class CodeCountDownTimer extends CountDownTimer {
    private TextView textView;
    private CharSequence originalText;
    public CodeCountDownTimer(TextView textView) {
        super(60000, 1000);
        this.textView = textView;
        this.originalText = textView.getText();
    }

    @Override public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms left shows as "59s".
        textView.setText(millisUntilFinished/1000L + "s");
    }

    @Override public final void onFinish() {
        textView.setEnabled(true);
        textView.setText(originalText);
    }
}
