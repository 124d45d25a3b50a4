/*
 * Opens the launch activity of one fixed external package when clicked. If the package manager
 * returns no launch intent, the click is silently ignored.
 */
package phone.speed.rambooster.ui.activity;

import android.content.Intent;
import android.view.View;

class LaunchGameClickListener implements View.OnClickListener {

    final CampActivity activity;

    LaunchGameClickListener(final CampActivity activity){

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        Intent launchIntent = activity.getPackageManager()
                .getLaunchIntentForPackage("sonush.ludo.india");

        // The game may not be installed
        if (launchIntent != null) {
            activity.startActivity(launchIntent);
        }

    }
}
