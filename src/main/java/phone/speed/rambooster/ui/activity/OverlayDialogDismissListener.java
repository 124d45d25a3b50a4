/*
 * Dismiss listener whose onDismiss does nothing, so dismissing the dialog it is set on triggers no
 * change in the activity.
 */
package phone.speed.rambooster.ui.activity;

import android.content.DialogInterface;

class OverlayDialogDismissListener implements DialogInterface.OnDismissListener {
    final ABCDEFActivity activity;

    OverlayDialogDismissListener(final ABCDEFActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
    }
}
