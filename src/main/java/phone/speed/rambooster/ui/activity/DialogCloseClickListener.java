/*
 * Closes the dialog passed to its constructor on each click; the clicked view plays no part, so
 * one listener can serve any close control.
 */
package phone.speed.rambooster.ui.activity;

import android.app.Dialog;
import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
    final ABCDEFActivity activity;
    final Dialog dialog;

    DialogCloseClickListener(final ABCDEFActivity mainActivity,final Dialog dialog) {
        super();
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        dialog.dismiss();
    }
}
