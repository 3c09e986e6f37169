package com.vallezo.master.kicau.cendet;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The application: owns the one interstitial ad that every Menu click handler shares.
 */
public class MyInterstitial extends Application {
    InterstitialAd mInterstitialAd;

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        // Built in Application.onCreate, so one request is already under way before Menu first
        // opens.
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(getString(R.string.adMob_interstitial));
        this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public InterstitialAd getInterstitialAd() {
        return this.mInterstitialAd;
    }

    /**
     * Requests a new ad only when none is ready.
     */
    public void loadInterstitialAd() {
        // Skips the request while an ad is ready, so that ready ad is not replaced.
        if (!this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
