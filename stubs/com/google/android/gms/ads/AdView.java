/*
 * Stand-in for the ad SDK's banner view, which is not rebuilt here. It is an empty View that
 * layouts can hold; loadAd requests nothing and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here; the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The real SDK would fetch and show a banner; this stand-in has no network and no ads. */
    public void loadAd(AdRequest request) {
    }
}
