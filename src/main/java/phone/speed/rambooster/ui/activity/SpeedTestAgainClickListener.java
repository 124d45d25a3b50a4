/*
 * Click listener whose only effect is dismissing the dialog it was given; it starts nothing on the
 * activity, whatever the view clicked.
 */
package phone.speed.rambooster.ui.activity;

import android.app.Dialog;
import android.view.View;

class SpeedTestAgainClickListener implements View.OnClickListener {
    final ABCDEFActivity activity;
    final Dialog dialog;

    SpeedTestAgainClickListener(final ABCDEFActivity mainActivity, final Dialog dialog) {
        super();
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        dialog.dismiss();
    }
}
