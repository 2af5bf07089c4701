/*
 * The pause between sending and judging. Every tick shows the backdrop and text again, and the
 * finish hides both before checkAnswer, so the result lands on a clear board.
 */
package com.talvivik.family10012;

import android.view.View;

/**
 * The "survey proves" pause after an answer is sent; then the answer is checked.
 */
public class SurveyTimer extends GameTimer {
    public SurveyTimer(Game_baru activity, long millisInFuture, long countDownInterval) {
        super(activity, millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The first tick comes at once when the timer starts, so the text shows without waiting an
        // interval.
        activity.surveyBgLayout.setVisibility(View.VISIBLE);
        activity.surveyProveText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        activity.surveyBgLayout.setVisibility(View.GONE);
        activity.surveyProveText.setVisibility(View.GONE);
        activity.checkAnswer();
    }
}
