package phone.speed.rambooster.ui.activity;

import com.facebook.ads.a_2;
import com.facebook.ads.aa;
import com.facebook.ads.h;

/**
 * Every callback of aa has an empty body, so no event from it changes the activity.
 */
class FacebookAdListener implements aa {
    final ABCDEFActivity activity;

    FacebookAdListener(final ABCDEFActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void a(final a_2 ad) {
    }

    @Override
    public void a(final a_2 ad, final h error) {
    }

    @Override
    public void b(final a_2 ad) {
    }

    @Override
    public void c(final a_2 ad) {
    }

    @Override
    public void d(final a_2 ad) {
    }

    @Override
    public void e(final a_2 ad) {
    }
}
