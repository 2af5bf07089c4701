/*
 * Its finish saves the next round, offers the interstitial, then rebuilds the activity.
 */
package com.talvivik.family10012;

/**
 * Runs while the round panel closes after continue; then the next round is saved and the game
 * screen starts anew, so that onCreate loads it.
 */
public class RoundChangeTimer extends GameTimer {
    public RoundChangeTimer(Game_baru activity, long millisInFuture, long countDownInterval) {
        super(activity, millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        // The save must come before recreate(), because the new instance's onCreate reads the
        // round from the database.
        activity.saveNextRound();
        activity.showInterstitialAd();
        activity.recreate();
    }
}
