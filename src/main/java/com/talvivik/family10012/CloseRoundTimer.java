/*
 * A delay with no ticks: startRound on Game_baru runs only once the given time has passed, so the
 * next turn never begins early.
 */
package com.talvivik.family10012;

/**
 * Runs while the round panel covers the board between turns; then the next turn opens.
 */
public class CloseRoundTimer extends GameTimer {
    public CloseRoundTimer(Game_baru activity, long millisInFuture, long countDownInterval) {
        super(activity, millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        activity.startRound();
    }
}
