/*
 * The click handler holds the activity, which sends the settings intent, and the dialog to close.
 * The intent's package URI is built from the activity's own package name.
 */
package phone.speed.rambooster.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system's overlay-permission setting for this app and closes the dialog.
 */
class OverlayAllowClickListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;
    OverlayAllowClickListener(final Activity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The "package:" URI opens the setting for this app alone instead of the list of all apps.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
        // The dismiss comes after the intent is started, so the dialog is already gone when the
        // user returns from settings.
        dialog.dismiss();
    }
}
