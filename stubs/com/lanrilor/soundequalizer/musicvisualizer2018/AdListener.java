// Stand-in for the in-house ad SDK: the listener of an ad request.
package com.lanrilor.soundequalizer.musicvisualizer2018;

/**
 * Told on the main thread how an ad request ended.
 */
public abstract class AdListener {

    public abstract void onAdLoaded();

    public abstract void onAdFailed();

    /** The user clicked the ad. Does nothing unless overridden. */
    public void onAdClicked() {
    }

    /** The ad was seen. Does nothing unless overridden. */
    public void onAdImpression() {
    }
}
