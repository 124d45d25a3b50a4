/*
 * On click, shows one loaded interstitial, preferring the Facebook one over the AdMob one, then
 * dismisses the given dialog.
 */
package phone.speed.rambooster.ui.activity;

import android.app.Dialog;
import android.view.View;

class ClearOrDismissClickListener implements View.OnClickListener {
    final ABCDEFActivity activity;
    final Dialog dialog;

    ClearOrDismissClickListener(final ABCDEFActivity mainActivity,final Dialog dialog) {
        super();
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // fanInterstitialAd is null-checked before isAdLoaded; when neither ad is loaded, nothing
        // is shown and the dialog still closes.
        if (activity.fanInterstitialAd != null && activity.fanInterstitialAd.isAdLoaded()) {
            activity.fanInterstitialAd.show();
        }
        else if (activity.adMobInterstitial.isLoaded()) {
            activity.adMobInterstitial.show();
        }
        dialog.dismiss();
    }
}
