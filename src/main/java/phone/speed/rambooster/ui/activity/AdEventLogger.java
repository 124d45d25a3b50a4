package phone.speed.rambooster.ui.activity;

import android.util.Log;

/**
 * Listener for the one-tap ad. It only logs each callback under the "Ad" tag and never uses the
 * stored activity.
 */
class AdEventLogger implements com.facebook.ads.i {

    final ABCDEFActivity activity;

    AdEventLogger(ABCDEFActivity boostActivity) {
        this.activity = boostActivity;
    }

    // error callback
    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h adError) {
        Log.d("Ad", "onError: " + adError.b());
    }

    @Override

    public void a(com.facebook.ads.a_2 ad) {
        Log.d("Ad", "onAdLoaded: ");
    }

    @Override

    public void b(com.facebook.ads.a_2 ad) {

        Log.d("Ad", "onAdClicked: ");
    }

    @Override

    public void c(com.facebook.ads.a_2 ad) {

        Log.d("Ad", "onLoggingImpression: ");

    }

}
