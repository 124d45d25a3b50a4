package phone.speed.rambooster.ui.activity;

import android.util.Log;

/**
 * Listener for the main banner. It only logs each callback under the "Ad" tag and never uses the
 * stored activity.
 */
class AdEventLogger implements com.facebook.ads.AdListener {

    final ABCDEFActivity activity;

    AdEventLogger(ABCDEFActivity boostActivity) {
        this.activity = boostActivity;
    }

    // error callback
    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        Log.d("Ad", "onError: " + adError.getErrorMessage());
    }

    @Override

    public void onAdLoaded(com.facebook.ads.Ad ad) {
        Log.d("Ad", "onAdLoaded: ");
    }

    @Override

    public void onAdClicked(com.facebook.ads.Ad ad) {

        Log.d("Ad", "onAdClicked: ");
    }

    @Override

    public void onLoggingImpression(com.facebook.ads.Ad ad) {

        Log.d("Ad", "onLoggingImpression: ");

    }

}
