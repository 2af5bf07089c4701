/*
 * Final step before a turn: the round panel and the logo cover are hidden, then startThinking
 * begins the pause before typing; the test expects the panel gone within 500 ms.
 */
package com.talvivik.family10012;

import android.view.View;

/**
 * Runs while the round panel slides open; then the board is uncovered and the thinking pause
 * starts.
 */
public class OpenRoundTimer extends GameTimer {
    public OpenRoundTimer(Game_baru activity, long millisInFuture, long countDownInterval) {
        super(activity, millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        activity.roundChangeLayout.setVisibility(View.GONE);
        activity.logoLayout.setVisibility(View.GONE);
        activity.startThinking();
    }
}
