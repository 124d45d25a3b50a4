/*
 * Gives the Facebook interstitial a listener object tied to the activity; the ad's state is
 * checked elsewhere rather than pushed through these callbacks.
 */
package phone.speed.rambooster.ui.activity;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.AdError;

/**
 * Every callback of InterstitialAdListener has an empty body, so no event from it changes the activity.
 */
class FacebookAdListener implements InterstitialAdListener {
    final ABCDEFActivity activity;

    FacebookAdListener(final ABCDEFActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    /**
     * Load state is read by polling fanInterstitialAd.isAdLoaded in the click and animation
     * listeners, not through this callback.
     */
    @Override
    public void onAdLoaded(final Ad ad) {
    }

    /**
     * Errors are dropped, so nothing retries the Facebook load from here.
     */
    @Override
    public void onError(final Ad ad, final AdError error) {
    }

    @Override
    public void onAdClicked(final Ad ad) {
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {
    }
}
