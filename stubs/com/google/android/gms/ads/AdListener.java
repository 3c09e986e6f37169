// Stand-in for Google's mobile ads SDK (com.google.android.gms.ads), which no registry here serves:
// only the members that this app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
