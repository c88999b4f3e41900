/*
 * Stand-in for Google Mobile Ads' AdView, which no registry here serves. It serves no advert: the
 * banner stays an empty box, and each request is written to android.util.Log.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("AdView", "Banner requested for test devices " + adRequest.testDevices);
    }
}
