package phone.speed.rambooster.ui.activity;

import com.google.android.gms.ads.AdListener;

import phone.speed.rambooster.R;

class NativeAdListener extends AdListener {
    final ABCDEFActivity activity;

    NativeAdListener(final ABCDEFActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    /**
     * On load failure, falls back to loadNativeExpressAd with the R.string.b1 value, into the same
     * adContainer.
     */
    @Override
    public void onAdFailedToLoad(final int n) {
        activity.loadNativeExpressAd(activity.getResources().getString(R.string.b1), activity.adContainer);
    }
}
