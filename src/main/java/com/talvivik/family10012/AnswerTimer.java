/*
 * Counts down the answer turn: each tick puts the whole seconds left on both timer views, and the
 * end calls the button handler with submitButton, as if submit were pressed.
 */
package com.talvivik.family10012;

/**
 * The answer time: shows the whole seconds left in both timers, and submits the box when it runs
 * out.
 */
public class AnswerTimer extends GameTimer {
    public AnswerTimer(Game_baru activity, long millisInFuture, long countDownInterval) {
        super(activity, millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the time, so 19999 ms left shows 19.
        String seconds = String.valueOf(millisUntilFinished / 1000);
        activity.timerText.setText(seconds);
        activity.smallTimerText.setText(seconds);
    }

    @Override
    public void onFinish() {
        activity.fungsi_tombol_game(activity.submitButton);
    }
}
