// Stand-in for Google's mobile ads SDK (com.google.android.gms.ads), which no registry here serves:
// only the members that this app calls.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
