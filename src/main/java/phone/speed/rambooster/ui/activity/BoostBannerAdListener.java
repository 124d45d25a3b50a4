package phone.speed.rambooster.ui.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import phone.speed.rambooster.R;

class BoostBannerAdListener extends AdListener{

    final SpeedBoostActivity activity;

    BoostBannerAdListener(final SpeedBoostActivity activity){
        this.activity = activity;
    }


    @Override
    public void onAdFailedToLoad(int i) {

        // Fall back to the native express ad in the dialog
        activity.expressAdView = (NativeExpressAdView) activity.adDialog.findViewById(R.id.googleBoostAdView);
        // The new listener overrides only onAdLoaded, so a second failure is not retried.
        activity.expressAdView.setAdListener(new BoostBannerLoadedListener(this));
        AdRequest bannerRequest = new AdRequest.Builder()
                .build();
        activity.expressAdView.loadAd(bannerRequest);
    }

    /**
     * On success the container is shown and adLoaded set, which stops FinishRunnable from
     * finishing the activity.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        activity.oneTapContainer.setVisibility(View.VISIBLE);
        activity.adLoaded = true;

    }
}
