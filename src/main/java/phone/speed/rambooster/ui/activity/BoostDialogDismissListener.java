/*
 * Dismiss listener for a SpeedBoostActivity dialog. Its onDismiss is empty, so closing the dialog
 * causes no extra action.
 */
package phone.speed.rambooster.ui.activity;

import android.content.DialogInterface;

class BoostDialogDismissListener implements DialogInterface.OnDismissListener {

    final SpeedBoostActivity activity;

    BoostDialogDismissListener(SpeedBoostActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {


    }
}
