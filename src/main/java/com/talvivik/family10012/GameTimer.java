/*
 * Base of every step timer. CountDownTimer delivers its callbacks on the thread that created it,
 * and the subclasses change Game_baru's views, so each must be created on the UI thread.
 */
package com.talvivik.family10012;

import android.os.CountDownTimer;

/**
 * A step of the game screen's flow: each subclass acts on the Game_baru that started it. A timer
 * that is only a delay keeps the empty onTick.
 */
public abstract class GameTimer extends CountDownTimer {
    final Game_baru activity;

    GameTimer(Game_baru activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
