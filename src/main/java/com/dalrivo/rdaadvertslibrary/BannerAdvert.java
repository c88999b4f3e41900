/*
 * Loads a banner ad into an AdView that already sits in a layout, found by its id in either an
 * Activity or an RDADialog. Each constructor builds one AdRequest and starts loading it at once,
 * and the object keeps no state afterwards.
 */
package com.dalrivo.rdaadvertslibrary;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalrivo.rdalibrary.objects.dialogs.RDADialog;

public class BannerAdvert implements TestDeviceIDs
{
    public BannerAdvert(Activity activity, int adViewId)
    {
        AdView adView = activity.findViewById(adViewId);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // Every id in TEST_DEVICE_IDS is registered as a test device, so an empty array gives a
        // plain request.
        for (int i = 0; i < TEST_DEVICE_IDS.length; i++)
            adRequestBuilder.addTestDevice(TEST_DEVICE_IDS[i]);

        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }

    public BannerAdvert(RDADialog dialog, int adViewId)
    {
        AdView adView = dialog.findViewById(adViewId);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        for (int i = 0; i < TEST_DEVICE_IDS.length; i++)
            adRequestBuilder.addTestDevice(TEST_DEVICE_IDS[i]);

        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }
}
