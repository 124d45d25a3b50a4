/*
 * Receives scan start and scan results; ProcessScanner passes total and free memory in megabytes.
 */
package phone.speed.rambooster.callback;

import java.util.List;

import phone.speed.rambooster.memory.AppProcessInfo;

public interface ScanCallback {

    void onScanStart();

    void onScanFinish(long totalMemory, long freeMemory, List<AppProcessInfo> processInfos);

}
