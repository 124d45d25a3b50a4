/*
 * When a Google ad fails to load, asks CampActivity to load a native express ad into adContainer
 * using the b3 string resource.
 */
package phone.speed.rambooster.ui.activity;

import com.google.android.gms.ads.AdListener;

import phone.speed.rambooster.R;

class BannerAdFailureListener extends AdListener{

    final CampActivity activity;

    BannerAdFailureListener(final CampActivity activity){

        this.activity = activity;

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        // The error code is ignored, so every failure leads to the same reload.
        activity.loadNativeExpressAd(activity.getResources().getString(R.string.b3), activity.adContainer);
    }
}
