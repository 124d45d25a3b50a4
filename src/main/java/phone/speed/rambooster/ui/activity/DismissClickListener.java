/*
 * Click handler that closes its own Dialog when clicked and does nothing else. The stored activity
 * is not read.
 */
package phone.speed.rambooster.ui.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final CampActivity activity;
    final Dialog dialog;

    DismissClickListener(final CampActivity activity, final Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
