package phone.speed.rambooster.ui.activity;

import android.content.Intent;
import android.view.View;

class LudoLaunchClickListener implements View.OnClickListener {
    final ABCDEFActivity activity;

    LudoLaunchClickListener(final ABCDEFActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    /**
     * Opens the launch intent of package sonush.ludo.india. Without one, the click is ignored.
     */
    @Override
    public void onClick(final View view) {
        final Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("sonush.ludo.india");
        // null when the app is not installed
        if (launchIntent != null) {
            activity.startActivity(launchIntent);
        }
    }
}
