package phone.speed.rambooster.ui.activity;

import com.google.android.gms.ads.VideoController;

/**
 * onVideoEnd is overridden only to call super, so behaviour matches VideoLifecycleCallbacks.
 */
class NativeVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    final ABCDEFActivity activity;

    NativeVideoCallbacks(final ABCDEFActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
