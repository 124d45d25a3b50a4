/*
 * Video lifecycle callback for a Google ad on SpeedBoostActivity. onVideoEnd only calls the
 * superclass, so a finished video changes nothing.
 */
package phone.speed.rambooster.ui.activity;

import com.google.android.gms.ads.VideoController;

class BoostAdListenerStub extends VideoController.VideoLifecycleCallbacks{

    final SpeedBoostActivity activity;

    BoostAdListenerStub(final SpeedBoostActivity activity){

        this.activity = activity;

    }


    @Override
    public void onVideoEnd() {
        super.onVideoEnd();

    }
}
