package phone.speed.rambooster.ui.activity;

import phone.speed.rambooster.memory.MemoryUtils;

/**
 * One scan step: adds the current process to cleanList, updates the gauge and RAM texts, then
 * advances listIndex and calls nextScanStep.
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
            if (activity.scanResults.size() > 0
                    && !activity.mergeIntoCleanList(activity.scanResults.get(activity.listIndex))) {
                activity.cleanList.add(activity.scanResults.get(activity.listIndex));
            }
            activity.adapter.notifyDataSetChanged();
            long mCurUsedMem, mSysUsedMem, mCurAvailMem;
            if (activity.scanResults.size() > 0) {
                // Bytes to MB before adjustment. Example: 52428800 / (1024 * 1024) = 50.
                mCurUsedMem = activity.accumulateRam(activity.scanResults.get(activity.listIndex).getMemoryBytes() / (1024 * 1024));
            } else {
                mCurUsedMem = activity.totalRam - activity.availableRam;
            }
            if (activity.listIndex < activity.scanResults.size() - 1) {
                // Before the last process, system use is estimated as count × current / 3.
                // Example: 6 processes at 50 MB give 100 MB.
                mSysUsedMem = activity.scanResults.size() * mCurUsedMem / 3;
                mCurAvailMem = activity.totalRam - mSysUsedMem - mCurUsedMem;
            } else {
                mSysUsedMem = activity.totalRam - activity.availableRam - mCurUsedMem;
                mCurAvailMem = activity.availableRam;
            }

            activity.speedometer.speedTo((int) (mCurUsedMem + mSysUsedMem));
            activity.totalRamText.setText((MemoryUtils.roundToTier(activity.totalRam) + "MB"));
            activity.appRamText.setText((mCurUsedMem + "MB"));
            activity.systemRamText.setText((mSysUsedMem + "MB"));
            if (activity.scanResults.size() > 0) {
                activity.scanStatusText
                        .setText("scanning : " + activity.scanResults.get(activity.listIndex).getItem().getName());
            } else {
                activity.scanStatusText.setText("scanning : All Application");
            }
            // Advances only when no exception occurs. An exception skips nextScanStep, so the scan
            // stops at that step.
            activity.listIndex++;
            activity.appList.scrollToPosition(activity.adapter.getItemCount() - 1);
            activity.nextScanStep();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
