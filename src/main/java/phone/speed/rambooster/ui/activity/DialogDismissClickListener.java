/*
 * Click handler that only dismisses the Dialog it was built with. The CampActivity it also holds
 * is not used here.
 */
package phone.speed.rambooster.ui.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final CampActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(CampActivity activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();

    }
}
