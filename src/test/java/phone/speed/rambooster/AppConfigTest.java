/*
 * Exercises AppConfig against a faked device set up in device(). Each test starts a scan or a
 * clean, then polls until the background callbacks arrive. The test class is the listener for both
 * phases. It records each callback as a string in events and keeps the scan's list in found, and
 * the assertions compare those against the expected results.
 */
package phone.speed.rambooster;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import device.ShadowDeviceActivityManager;
import phone.speed.rambooster.callback.CleanListener;
import phone.speed.rambooster.callback.ScanCallback;
import phone.speed.rambooster.memory.AppProcessInfo;
import phone.speed.rambooster.memory.MemoryStats;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest implements ScanCallback, CleanListener {

    private final List<String> events = new ArrayList<>();
    private List<AppProcessInfo> found;
    /**
     * JUnit builds a new instance per test, so found starts null and events starts empty in each
     * test.
     */
    private final AppConfig cleaner = new AppConfig(RamApplication.getInstance());

    @Before
    public void device() {
        TestDevice.availableMb(512);
        // The boolean marks a system app: only the dialer is one.
        TestDevice.install("com.example.mail", false);
        TestDevice.install("com.example.dialer", true);
        TestDevice.install("com.google.android.gms", false);
        // Process memory is given in KB: 2048 appears in the scan as 2048 * 1024 = 2097152 bytes.
        TestDevice.run(101, "com.example.mail", 2048);
        TestDevice.run(102, "com.example.mail:sync", 1024);
        TestDevice.run(103, "com.example.dialer", 512);
        // The gms and booster processes never show up in the expected scans, even when system apps
        // are included.
        TestDevice.run(104, "com.google.android.gms", 300);
        TestDevice.run(105, "phone.speed.rambooster", 700);
        cleaner.setListener((ScanCallback) this);
        cleaner.setListener((CleanListener) this);
    }

    @Test
    public void scanListsTheAppsProcessesWithTheirMemoryAndTotalBeforeAvailable() {
        scan(false);
        assertEquals(Arrays.asList("com.example.mail 2097152", "com.example.mail:sync 1048576"), names(found));
        // The totals are reported in MB: 512 is the available memory set in device().
        assertEquals(Arrays.asList("scan start", "scan finish " + MemoryStats.getTotalMemory() / 1048576L + " 512"), events);
    }

    @Test
    public void systemAppsAreScannedOnlyWhenIncluded() {
        scan(true);
        // With system apps included the dialer appears after the mail processes, at 512 * 1024 =
        // 524288 bytes.
        assertEquals(Arrays.asList("com.example.mail 2097152", "com.example.mail:sync 1048576", "com.example.dialer 524288"),
                names(found));
    }

    @Test
    public void cleanKillsEachScannedPackageThenReportsTotalBeforeAvailable() {
        scan(false);
        events.clear();
        cleaner.clean();
        // clean() reports from its own thread, so the test polls until both of its events have
        // arrived.
        TestDevice.waitUntil(() -> events.size() == 2);
        // "com.example.mail" is killed twice, once for each scanned process, because
        // "com.example.mail:sync" maps to the same package.
        assertEquals(Arrays.asList("com.example.mail", "com.example.mail"), ShadowDeviceActivityManager.getKilledPackages());
        assertEquals(Arrays.asList("clean start", "memory " + MemoryStats.getTotalMemory() / 1048576L + " 512"), events);
    }

    private void scan(boolean includeSystemApps) {
        cleaner.scan(includeSystemApps);
        // onScanFinish sets found, which marks the scan as finished.
        TestDevice.waitUntil(() -> found != null);
    }

    private static List<String> names(List<AppProcessInfo> infos) {
        List<String> names = new ArrayList<>();
        for (AppProcessInfo info : infos) {
            names.add(info.getItem().processName + " " + info.getMemoryBytes());
        }
        return names;
    }

    @Override
    public void onScanStart() {
        events.add("scan start");
    }

    @Override
    public void onScanFinish(long totalMemory, long freeMemory, List<AppProcessInfo> processInfos) {
        events.add("scan finish " + totalMemory + " " + freeMemory);
        found = processInfos;
    }

    @Override
    public void onStart() {
        events.add("clean start");
    }

    @Override
    public void onMemoryUpdate(long total, long available) {
        events.add("memory " + total + " " + available);
    }
}
