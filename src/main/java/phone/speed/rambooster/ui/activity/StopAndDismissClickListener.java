/*
 * Click handler for a CampActivity dialog. It shows the Facebook interstitial if it exists and has
 * loaded, otherwise the Google interstitial if that has loaded.
 */
package phone.speed.rambooster.ui.activity;

import android.app.Dialog;
import android.view.View;

class StopAndDismissClickListener implements View.OnClickListener{

    final CampActivity activity;
    final Dialog dialog;

    StopAndDismissClickListener(final CampActivity activity, final Dialog dialog){

        this.activity = activity;
        this.dialog = dialog;

    }


    @Override
    public void onClick(View view) {

        // Prefer the Facebook interstitial, fall back to the Google one
        if(activity.fanInterstitialAd != null && activity.fanInterstitialAd.isAdLoaded()){

            activity.fanInterstitialAd.show();
        }
        else if(activity.interstitialAd.isLoaded()){

            activity.interstitialAd.show();
        }

        // Dismissal runs whether or not any interstitial was shown.
        dialog.dismiss();

    }

}
