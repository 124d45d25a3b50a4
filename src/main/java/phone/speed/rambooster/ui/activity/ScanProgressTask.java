package phone.speed.rambooster.ui.activity;

import java.util.Locale;

import phone.speed.rambooster.util.AppProcessInfo;
import phone.speed.rambooster.util.MemoryUtils;

/**
 * One scan step: adds the current process to cleanList, updates the gauge and RAM texts, then
 * advances scanIndex and calls continueScan.
 */
class ScanProgressTask implements Runnable {
    final ABCDEFActivity activity;

    ScanProgressTask(ABCDEFActivity cleaningActivity) {
        this.activity = cleaningActivity;
    }

    @Override
    public void run() {
        try {
            // add the current process to the clean list once
            if (activity.processList.size() > 0
                    && !activity.isInCleanList((AppProcessInfo) activity.processList.get(activity.scanIndex))) {
                activity.cleanList.add(activity.processList.get(activity.scanIndex));
            }
            activity.cleanListAdapter.c();
            long mCurUsedMem, mSysUsedMem, mCurAvailMem;
            if (activity.processList.size() > 0) {
                // Bytes to MB before adjustment. Example: 52428800 / (1024 * 1024) = 50.
                mCurUsedMem = activity.adjustUsedMemory(((AppProcessInfo)activity.processList.get(activity.scanIndex)).getMemoryBytes() / (1024 * 1024));
            } else {
                mCurUsedMem = (activity.totalMemory - activity.availableMemory) / 1024;
            }
            if (activity.scanIndex < activity.processList.size() - 1) {
                // Before the last process, system use is estimated as count × current / 3.
                // Example: 6 processes at 50 MB give 100 MB.
                mSysUsedMem = activity.processList.size() * mCurUsedMem / 3;
                mCurAvailMem = activity.totalMemory - mSysUsedMem - mCurUsedMem;
            } else {
                mSysUsedMem = activity.totalMemory - activity.availableMemory - mCurUsedMem;
                mCurAvailMem = activity.availableMemory;
            }

            activity.memoryGauge.a((int) (mCurUsedMem + mSysUsedMem));
            String.format(Locale.US,
                    "App(s)\nslowing down your phone\nApps Used RAM:  %1$dMB\nSystem Used RAM: %2$dMB\nAvailable RAM: %3$dMB\nTotal RAM: %4$dMB"
                    , mCurUsedMem, mSysUsedMem, mCurAvailMem, activity.totalMemory);
            activity.totalRamText.setText((MemoryUtils.formatSize(activity.totalMemory) + "MB"));
            activity.appsRamText.setText((mCurUsedMem + "MB"));
            activity.systemRamText.setText((mSysUsedMem + "MB"));
            if (activity.processList.size() > 0) {
                activity.scanningText
                        .setText("scanning : " + ((AppProcessInfo) activity.processList.get(activity.scanIndex)).getAppInfo().getName());
            } else {
                activity.scanningText.setText("scanning : All Application");
            }
            // Advances only when no exception occurs. An exception skips continueScan, so the scan
            // stops at that step.
            activity.scanIndex++;
            activity.scanProgress.e(activity.scanProgress.n() + 1);
            activity.continueScan();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
