/*
 * Application subclass that, at process start, sets up crash reporting, publishes itself through a
 * static field, and asks the launcher for a home-screen shortcut to SpeedBoostActivity. The static
 * instance must be assigned before updateShortcut runs, because that method reaches the context
 * through getInstance(). A BoostPreferences flag limits the shortcut broadcasts to starts where
 * the flag is still unset.
 */
package phone.speed.rambooster;

import android.app.Application;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdSize;

import io.fabric.sdk.android.Fabric;

import phone.speed.rambooster.prefs.BoostPreferences;
import phone.speed.rambooster.ui.activity.SpeedBoostActivity;

public class RamApplication extends Application {

    private AdSize adSize;
    /**
     * Set in onCreate; it is null until the Application has been created.
     */
    public static RamApplication instance;

    public static RamApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A failure while setting up Crashlytics is printed and ignored, so the app still starts
        // without crash reporting.
        try {
            Fabric.with(this, new Crashlytics());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This must come before updateShortcut, which calls getInstance() and would get null
        // otherwise.
        instance = this;
        updateShortcut();
        adSize = AdSize.e;

    }

    public void updateShortcut() {
        if (!BoostPreferences.isShortcutCreated()) {
            // The flag is set before broadcasting, so the shortcut is requested at most once while
            // the stored flag persists.
            BoostPreferences.setShortcutCreated();

            // An uninstall request with the same name, icon and target goes out first. The install
            // request, built the same way, follows, so the launcher is asked to drop an existing
            // copy before adding one.
            Intent shortcutIntent = new Intent();
            shortcutIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
            shortcutIntent.putExtra("duplicate", false);
            shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(R.string.boost_app_name));
            Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(RamApplication.getInstance().getApplicationContext(), R.drawable.icon_shortcut_boost);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(RamApplication.getInstance().getApplicationContext(), SpeedBoostActivity.class));
            RamApplication.getInstance().getApplicationContext().sendBroadcast(shortcutIntent);

            Intent intent = new Intent();
            intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            intent.putExtra("duplicate", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(R.string.boost_app_name));
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(RamApplication.getInstance().getApplicationContext(), SpeedBoostActivity.class));
            RamApplication.getInstance().getApplicationContext().sendBroadcast(intent);
        }
    }
}
