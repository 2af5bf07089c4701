/*
 * Runs while the survey title covers the revealed board; at the end the panel leaves with
 * leftOpenAnim and is hidden, and continue and share appear and accept taps.
 */
package com.talvivik.family10012;

import android.view.View;

/**
 * Shows the survey title over the board; then uncovers the revealed board and offers continue and
 * share.
 */
public class RevealAnswersTimer extends GameTimer {
    public RevealAnswersTimer(Game_baru activity, long millisInFuture, long countDownInterval) {
        super(activity, millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        activity.roundChangeLayout.startAnimation(activity.leftOpenAnim);
        activity.roundChangeLayout.setVisibility(View.GONE);
        activity.continueButton.setVisibility(View.VISIBLE);
        activity.shareButton.setVisibility(View.VISIBLE);
        // Making a view visible doesn't make it clickable, so both are switched on here.
        activity.continueButton.setClickable(true);
        activity.shareButton.setClickable(true);
    }
}
