// Stand-in for Google's mobile ads SDK (com.google.android.gms.ads), which no registry here serves:
// only the members that this app calls. A request carries nothing and reaches no network.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
