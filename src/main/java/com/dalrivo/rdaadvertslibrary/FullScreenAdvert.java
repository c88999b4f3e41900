/*
 * Loads and shows interstitial ads through one static InterstitialAd that the whole process
 * shares. prepareFullScreenAdvert must run first: it creates a new ad, attaches the listener and
 * starts loading. openFullScreenAdvert later shows whatever that ad holds.
 */
package com.dalrivo.rdaadvertslibrary;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FullScreenAdvert implements TestDeviceIDs
{
    /**
     * Each prepare call replaces this, so only the ad from the latest call can ever be shown.
     */
    private static InterstitialAd interstitialAd;

    private FullScreenAdvert()
    {

    }

    public static void prepareFullScreenAdvert(Activity activity, String advertisementId)
    {
        // The default listener shows the ad as soon as it finishes loading.
        prepareFullScreenAdvert(activity, advertisementId, new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                openFullScreenAdvert();
            }
        });
    }

    public static void prepareFullScreenAdvert(Activity activity, String advertisementId, AdListener adListener)
    {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(advertisementId);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        for (int i = 0; i < TEST_DEVICE_IDS.length; i++)
            adRequestBuilder.addTestDevice(TEST_DEVICE_IDS[i]);

        AdRequest adRequest = adRequestBuilder.build();

        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(adRequest);
    }

    public static void openFullScreenAdvert()
    {
        // Does nothing before any prepare call, and while the ad is still loading or has failed to
        // load.
        if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
    }
}
