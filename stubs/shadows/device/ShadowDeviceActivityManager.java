package device;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test-only stand-in for the device's per-process memory accounting, which Robolectric's
 * ActivityManager lacks: getProcessMemoryInfo answers each pid with the PSS (kB) that a test or
 * the start set for it, else zero. It also records every package passed to
 * killBackgroundProcesses. Registered for every test in robolectric.properties; reset() runs
 * between tests through DeviceShadowProvider.
 */
@Implements(ActivityManager.class)
public class ShadowDeviceActivityManager extends ShadowActivityManager {

    private static final Map<Integer, Integer> pssByPid = new ConcurrentHashMap<>();
    private static final List<String> killedPackages = new CopyOnWriteArrayList<>();

    /** Sets the PSS, in kB, that getProcessMemoryInfo reports for this pid. */
    public static void setProcessPss(int pid, int kb) {
        pssByPid.put(pid, kb);
    }

    /** The packages passed to killBackgroundProcesses, in order. */
    public static List<String> getKilledPackages() {
        return killedPackages;
    }

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            infos[i].dalvikPss = pssByPid.getOrDefault(pids[i], 0);
        }
        return infos;
    }

    @Implementation
    @Override
    protected void killBackgroundProcesses(String packageName) {
        killedPackages.add(packageName);
        super.killBackgroundProcesses(packageName);
    }

    @Resetter
    public static void reset() {
        pssByPid.clear();
        killedPackages.clear();
    }
}
