/*
 * Holds the Game_baru it was built for and passes the ad service's close event on to its reloadAd;
 * no other ad event is handled.
 */
package com.talvivik.family10012;

import com.google.android.gms.ads.AdListener;

/**
 * When an interstitial ad is closed, asks for the next one.
 */
public class AdEventListener extends AdListener {
    private final Game_baru activity;

    public AdEventListener(Game_baru activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.reloadAd();
    }
}
