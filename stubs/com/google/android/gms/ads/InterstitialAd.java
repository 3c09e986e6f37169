// Stand-in for Google's mobile ads SDK (com.google.android.gms.ads), which no registry here serves:
// loadAd makes an ad ready at once; show() uses it up and tells the listener it was closed, as a
// user who closes it would. It shows nothing and reaches no network.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** No ad server is reached, so the unit id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Ready at once here; the SDK's loadAd finishes later.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
