/*
 * Drives a Facebook native ad card on SpeedBoostActivity. On load it fills the oneTap card with
 * the ad's title, body, call to action, icon and cover image, then registers the card for
 * interaction. On error it hides the card and falls back to loadNativeAd. Both paths set the
 * adLoaded flag, which the activity's closing logic reads. A click on the ad finishes the
 * activity.
 */
package phone.speed.rambooster.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class BoostAdListener implements AdListener{

    final SpeedBoostActivity activity;

    BoostAdListener(final SpeedBoostActivity activity){

        this.activity = activity;

    }

    /**
     * On error the container is hidden and adLoaded cleared, so FinishRunnable may close the
     * activity, then a native ad is tried.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

        Log.d("Ad", "onError: " + adError.getErrorMessage());
        activity.oneTapContainer.setVisibility(View.GONE);
        activity.adLoaded = false;
        try {

            // Any exception from the fallback load is printed and swallowed, so the error callback
            // does not throw back into the ad SDK.
            activity.loadNativeAd();

        }catch (Exception e){

            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {

        try{

            // Callbacks for any Ad other than oneTapAd are ignored.
            if (ad == activity.oneTapAd) {

                // While adLoaded is true, FinishRunnable will not finish the activity.
                activity.adLoaded = true;
                activity.oneTapContainer.setVisibility(View.VISIBLE);
                activity.appTitleView.setText(activity.oneTapAd.getAdTitle());
                activity.adButton.setText(activity.oneTapAd.getAdCallToAction());
                activity.appMessageView.setText(activity.oneTapAd.getAdBody());
                com.facebook.ads.NativeAd.downloadAndDisplayImage(activity.oneTapAd.getAdIcon(), activity.appIconView);
                activity.adMainImageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // The AdChoices view is created and inserted at index 0 only the first time. Later
                // loads reuse it, so adChoiceContainer never gains a duplicate.
                if(activity.adChoicesView == null){

                    activity.adChoicesView = new com.facebook.ads.AdChoicesView(activity.getApplicationContext(), activity.oneTapAd, true);

                    activity.adChoicesView.bringToFront();
                    activity.adChoiceContainer.addView(activity.adChoicesView, 0);

                }
                com.facebook.ads.NativeAd.downloadAndDisplayImage(activity.oneTapAd.getAdCoverImage(), activity.adMainImageView);
                // Registration happens last, after every view of the card has been filled.
                activity.oneTapAd.registerViewForInteraction(activity.oneTapContainer);
            }
        }catch (Exception e){

            e.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

        try{

            activity.finish();

        }catch (Exception e){

        }

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
