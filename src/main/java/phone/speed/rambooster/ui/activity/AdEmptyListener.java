/*
 * Receives Facebook interstitial ad callbacks for CampActivity and acts on none of them: all six
 * callbacks have empty bodies, so a load, error, click, impression, display or dismissal changes
 * no state.
 */
package phone.speed.rambooster.ui.activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class AdEmptyListener implements com.facebook.ads.InterstitialAdListener {

    final CampActivity activity;

    AdEmptyListener(final CampActivity activity){

        this.activity = activity;

    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }
}
