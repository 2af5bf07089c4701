/*
 * Keeps the buzzer text up for its run, then hides it and calls updateWrongIcons; the test sees
 * the next X one second after the buzzer.
 */
package com.talvivik.family10012;

import android.view.View;

/**
 * Shows the buzzer after a wrong answer; then one more X.
 */
public class TetotTimer extends GameTimer {
    public TetotTimer(Game_baru activity, long millisInFuture, long countDownInterval) {
        super(activity, millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        activity.tetotText.setVisibility(View.GONE);
        activity.updateWrongIcons();
    }
}
