/*
 * When a unified native ad arrives, inflates the native_google_ad layout, lets the activity fill
 * it from the ad, and appends it to adContainer.
 */
package phone.speed.rambooster.ui.activity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import phone.speed.rambooster.R;

class MainNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ABCDEFActivity activity;

    MainNativeAdLoadedListener(final ABCDEFActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd nativeAd) {
        try {
            final UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView)activity.getLayoutInflater().inflate(R.layout.native_google_ad, null);
            activity.populateNativeAdView(nativeAd, unifiedNativeAdView);
            activity.adContainer.addView(unifiedNativeAdView);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
