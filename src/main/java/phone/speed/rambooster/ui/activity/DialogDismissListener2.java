package phone.speed.rambooster.ui.activity;

import android.content.DialogInterface;

/**
 * Dismiss callback with no action, so dismissing the dialog has no side effect.
 */
class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    final ABCDEFActivity activity;

    DialogDismissListener2(final ABCDEFActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
    }
}
