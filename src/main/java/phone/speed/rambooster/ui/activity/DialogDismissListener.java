/*
 * Dismiss listener for a CampActivity dialog. onDismiss is empty, so dismissal has no side effect
 * here.
 */
package phone.speed.rambooster.ui.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

    final CampActivity activity;


    DialogDismissListener(CampActivity activity){
        this.activity = activity;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {


    }
}
