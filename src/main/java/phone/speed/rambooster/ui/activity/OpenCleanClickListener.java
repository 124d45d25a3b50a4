/*
 * Click handler that only calls CampActivity.requestOverlayPermission, which decides what follows.
 */
package phone.speed.rambooster.ui.activity;

import android.view.View;

class OpenCleanClickListener implements View.OnClickListener {

    final CampActivity activity;

    OpenCleanClickListener(final CampActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.requestOverlayPermission();
    }
}
