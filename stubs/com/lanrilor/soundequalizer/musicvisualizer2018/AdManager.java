// Stand-in for the in-house ad SDK: there is no ad network here, so every request is filled with
// a blank placeholder ad, delivered on the main thread.
package com.lanrilor.soundequalizer.musicvisualizer2018;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Loads and shows ads by placement name. A placement counts as loaded once a load for it finished.
 */
public final class AdManager {

    private AdManager() {
    }

    /** Loads a native ad with no listener. */
    public static void preloadNativeAd(Context context, String placement) {
        load(placement, null);
    }

    public static void loadNativeAd(Context context, String placement, AdListener listener) {
        load(placement, listener);
    }

    public static void loadInterstitialAd(Context context, String placement, AdListener listener) {
        load(placement, listener);
    }

    public static boolean isAdLoaded(Context context, String placement) {
        return AppBootstrap.loadedPlacements.contains(placement);
    }

    /** Inflates the ad layout into the container, replacing what it held. */
    public static void showNativeAd(Context context, String placement, ViewGroup container, int layoutRes) {
        container.removeAllViews();
        LayoutInflater.from(context).inflate(layoutRes, container, true);
    }

    /** There is no interstitial screen here, so nothing is shown. */
    public static void showInterstitialAd(Context context, String placement) {
    }

    private static void load(final String placement, final AdListener listener) {
        AppBootstrap.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AppBootstrap.loadedPlacements.add(placement);
                if (listener != null) listener.onAdLoaded();
            }
        });
    }
}
