/*
 * Creates ScreenLockService and checks that a screen-off broadcast kills the running user app
 * com.one only while auto clean is on.
 */
package phone.speed.rambooster.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.ShadowDeviceActivityManager;
import phone.speed.rambooster.RamApplication;
import phone.speed.rambooster.TestDevice;
import phone.speed.rambooster.prefs.BoostPreferences;
import phone.speed.rambooster.services.ScreenLockService;

@RunWith(RobolectricTestRunner.class)
public class ScreenLockServiceTest {

    @Test
    public void screenOffCleansRunningAppsOnlyWhileAutoCleanIsOn() throws InterruptedException {
        TestDevice.install("com.one", false);
        TestDevice.run(101, "com.one", 40 * 1024);
        // The broadcasts below reach the service only after it has been created.
        Robolectric.buildService(ScreenLockService.class).create();

        RamApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The scan and the kills run off the main thread: give them time to show up.
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(ShadowDeviceActivityManager.getKilledPackages().isEmpty());

        // Turning auto clean on is the only change made before the second broadcast.
        BoostPreferences.setAutoClean(true);
        RamApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestDevice.waitUntil(() -> !ShadowDeviceActivityManager.getKilledPackages().isEmpty());
        // Only the one running process is killed, and it is killed once.
        assertEquals(Collections.singletonList("com.one"), ShadowDeviceActivityManager.getKilledPackages());
    }
}
