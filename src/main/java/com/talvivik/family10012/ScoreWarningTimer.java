/*
 * A delay whose only effect is the panel title; it starts no round and moves nowhere, so the game
 * stays on this screen afterwards.
 */
package com.talvivik.family10012;

/**
 * After continue with a score below zero: the game can't go on, and the round panel says so.
 */
public class ScoreWarningTimer extends GameTimer {
    public ScoreWarningTimer(Game_baru activity, long millisInFuture, long countDownInterval) {
        super(activity, millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        activity.roundTitleText.setText("Skor di bawah nol,\ntidak bisa lanjut");
    }
}
