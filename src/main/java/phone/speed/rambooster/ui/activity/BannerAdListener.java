/*
 * Follows one native express ad load for CampActivity. The first failure uses up the single retry
 * by switching adSize and reloading with the same text and container. A later failure reveals
 * ourAdLayout. A successful load shows the ad view, and the remaining callbacks only log.
 */
package phone.speed.rambooster.ui.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

class BannerAdListener extends AdListener{

    final CampActivity activity;
    final String text;
    final ViewGroup container;
    final NativeExpressAdView adView;

    BannerAdListener(final CampActivity activity,
                     final String text,
                     final ViewGroup container,
                     final NativeExpressAdView adView){

        this.activity = activity;
        this.text = text;
        this.container = container;
        this.adView = adView;

    }


    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);

        // Retry once with another ad size, then show our own layout
        if(!activity.adLoaded){

            // Here adLoaded means the retry has been spent, not that an ad is showing. It is set
            // before reloading so that a second failure takes the else branch.
            activity.adLoaded = true;
            activity.adSize = com.google.android.gms.ads.AdSize.g;
            activity.loadNativeExpressAd(text, container);
            Log.d("Ads", "onAdFailedToLoad: ");

        }else {

            activity.ourAdLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Log.d("Ads", "onAdLeftApplication: ");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Log.d("Ads", "onAdOpened: ");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d("Ads", "onAdLoaded: ");
        // The ad view is revealed only once content has actually arrived.
        adView.setVisibility(View.VISIBLE);
    }
}
