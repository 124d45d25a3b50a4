package phone.speed.rambooster;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import device.ShadowDeviceActivityManager;

/**
 * Feeds the device state the jobs read (installed packages, running processes, memory)
 * through Robolectric's shadows, and waits for work that the app runs off the main thread.
 */
public final class TestDevice {

    private TestDevice() {
    }

    public static void install(String packageName, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = packageName;
        info.applicationInfo.nonLocalizedLabel = packageName;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RamApplication.getInstance().getPackageManager()).installPackage(info);
    }

    /** Adds a running process with its PSS in kB to the ones the ActivityManager reports. */
    public static void run(int pid, String processName, int pssKb) {
        ActivityManager am = (ActivityManager) RamApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>(am.getRunningAppProcesses());
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = pid;
        process.processName = processName;
        processes.add(process);
        shadowOf(am).setProcesses(processes);
        ShadowDeviceActivityManager.setProcessPss(pid, pssKb);
    }

    /** Sets the RAM, in MB, that the ActivityManager reports available. */
    public static void availableMb(long mb) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.availMem = mb * 1048576L;
        shadowOf((ActivityManager) RamApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
    }

    /**
     * Runs the main looper in 100 ms steps, with a short real sleep for the app's own threads and
     * timers, until the condition holds: at most 40 s of clock.
     */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }
}
