/*
 * wrongCount is read only when the delay ends; three or more reveal the survey, which the test
 * sees one second after the third X.
 */
package com.talvivik.family10012;

/**
 * After a wrong answer: the survey is revealed at three wrong answers, else the next turn comes.
 */
public class TetotDelayTimer extends GameTimer {
    public TetotDelayTimer(Game_baru activity, long millisInFuture, long countDownInterval) {
        super(activity, millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        if (activity.wrongCount >= 3) {
            activity.showSurvey();
        } else {
            activity.restartOpenRound();
        }
    }
}
