/*
 * correctCount is read only when the delay ends, so it must already be updated when this timer
 * starts; the fifth right answer then goes to showSurvey.
 */
package com.talvivik.family10012;

/**
 * After a right answer: the survey is revealed once all five are found, else the next turn comes.
 */
public class NextRoundTimer extends GameTimer {
    public NextRoundTimer(Game_baru activity, long millisInFuture, long countDownInterval) {
        super(activity, millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        if (activity.correctCount >= 5) {
            activity.showSurvey();
        } else {
            activity.restartOpenRound();
        }
    }
}
