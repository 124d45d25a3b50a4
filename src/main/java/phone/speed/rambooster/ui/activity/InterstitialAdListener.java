package phone.speed.rambooster.ui.activity;

import com.google.android.gms.ads.j;

/**
 * d is overridden only to call super, so behaviour matches j.a_2.
 */
class InterstitialAdListener extends j.a_2 {
    final ABCDEFActivity activity;

    InterstitialAdListener(final ABCDEFActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void d() {
        super.d();
    }
}
