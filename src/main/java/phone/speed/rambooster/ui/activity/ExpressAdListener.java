/*
 * Handles load events for a NativeExpressAdView: on success it makes the view visible, and on a
 * first failure it reloads through the activity with a different ad size, showing ourAdLayout on
 * any later failure.
 */
package phone.speed.rambooster.ui.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

class ExpressAdListener extends AdListener {
    final ABCDEFActivity activity;
    final String adUnitId;
    final ViewGroup container;
    final NativeExpressAdView adView;

    ExpressAdListener(final ABCDEFActivity mainActivity,final String adUnitId,final ViewGroup container,final NativeExpressAdView adView) {
        super();
        this.activity = mainActivity;
        this.adUnitId = adUnitId;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Log.d("Ads", "onAdOpened: ");
    }

    @Override
    public void onAdFailedToLoad(final int n) {
        super.onAdFailedToLoad(n);
        // retry once with another ad size, then show the fallback view
        if (!activity.adLoaded) {
            activity.adLoaded = true;
            activity.adSize = com.google.android.gms.ads.AdSize.g;
            // The same adUnitId and container are passed, so between the two loads only
            // activity.adSize has changed.
            activity.loadNativeExpressAd(adUnitId, container);
            Log.d("Ads", "onAdFailedToLoad: ");
        }
        else {
            activity.ourAdLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d("Ads", "onAdLoaded: ");
        // The view shows only once loaded.
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Log.d("Ads", "onAdLeftApplication: ");
    }
}
