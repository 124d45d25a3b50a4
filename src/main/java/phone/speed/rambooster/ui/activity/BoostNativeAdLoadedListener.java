/*
 * When a Google unified native ad arrives, inflates the native_google_ad layout, lets
 * SpeedBoostActivity.populateAdView fill it, and appends it to oneTapContainer.
 */
package phone.speed.rambooster.ui.activity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import phone.speed.rambooster.R;

class BoostNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final SpeedBoostActivity activity;

    BoostNativeAdLoadedListener(final SpeedBoostActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        try {

            // The view is inflated with a null parent, so it gets layout params only when addView
            // attaches it. Any failure in these steps is printed and swallowed.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.native_google_ad, null);
            activity.populateAdView(unifiedNativeAd, adView);
            activity.oneTapContainer.addView(adView);

        }catch (Exception e){

            e.printStackTrace();
        }

    }
}
