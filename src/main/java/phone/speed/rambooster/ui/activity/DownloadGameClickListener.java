/*
 * The click handler holds only the activity it was built with. Every click starts a store-view
 * intent through that activity, whichever view was clicked.
 */
package phone.speed.rambooster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the own game's store page.
 */
class DownloadGameClickListener implements View.OnClickListener {
    final Activity activity;
    DownloadGameClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sonush.ludo.india")));
    }
}
