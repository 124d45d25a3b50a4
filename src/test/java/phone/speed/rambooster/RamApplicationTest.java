/*
 * Checks the home-screen shortcut broadcasts that the application sends when it is created.
 * Robolectric has already run onCreate once before the test body starts, so the first assertions
 * see that first start. A second, manual onCreate shows that a later start sends nothing.
 */
package phone.speed.rambooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import phone.speed.rambooster.ui.activity.SpeedBoostActivity;

@RunWith(RobolectricTestRunner.class)
public class RamApplicationTest {

    @Test
    public void theBoostShortcutIsMadeOnTheFirstStartOnly() {
        RamApplication app = RamApplication.getInstance();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The first start sends exactly two broadcasts, in a fixed order: remove any existing
        // shortcut, then install it.
        assertEquals(2, sent.size());
        assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", sent.get(0).getAction());
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(1).getAction());
        for (Intent shortcut : sent) {
            Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
            assertEquals(SpeedBoostActivity.class.getName(), target.getComponent().getClassName());
            assertEquals(app.getString(R.string.boost_app_name), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
            Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
            // The icon is compared by its resource name, which is how the shortcut carries it.
            assertEquals(app.getResources().getResourceName(R.drawable.icon_shortcut_boost), icon.resourceName);
        }

        shadowOf(app).clearBroadcastIntents();
        // After the broadcasts are cleared, a repeated onCreate sends none, so some state kept
        // from the first start stops it.
        app.onCreate();
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
