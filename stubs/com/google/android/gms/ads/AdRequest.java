/*
 * Stand-in for the ad SDK's ad request, which is not rebuilt here. It carries nothing: the
 * stand-in AdView never fetches an ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * Only build() here; the SDK's Builder also has setters.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
