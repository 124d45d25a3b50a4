/*
 * Video lifecycle callback for a Google ad on CampActivity. Its only override, onVideoEnd, just
 * defers to the superclass.
 */
package phone.speed.rambooster.ui.activity;

import com.google.android.gms.ads.VideoController;

class AdListenerStub extends VideoController.VideoLifecycleCallbacks{

    final CampActivity activity;

    AdListenerStub(final CampActivity activity){

        this.activity = activity;

    }


    @Override
    public void onVideoEnd() {
        super.onVideoEnd();

    }
}
