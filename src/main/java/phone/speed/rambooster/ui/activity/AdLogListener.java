/*
 * Writes each Facebook ad callback to the debug log under the "Ad" tag. It keeps a CampActivity
 * reference but does not read it here.
 */
package phone.speed.rambooster.ui.activity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class AdLogListener implements AdListener {

    final CampActivity activity;

    AdLogListener(final CampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // Only the error message text is logged; the error code is not.
        Log.d("Ad", "onError: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {

        Log.d("Ad", "onAdLoaded: ");
    }

    @Override
    public void onAdClicked(Ad ad) {

        Log.d("Ad", "onAdClicked: ");

    }

    @Override
    public void onLoggingImpression(Ad ad) {

        Log.d("Ad", "onLoggingImpression: ");
    }
}
