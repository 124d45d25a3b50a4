/*
 * Runs one step on ABCDEFActivity. It drops the last cleanList entry if any remain and refreshes
 * the adapter. It then resets scanStatusText and calls onScanComplete, printing and swallowing any
 * exception.
 */
package phone.speed.rambooster.ui.activity;

class ScanRunnable implements Runnable {

    final ABCDEFActivity activity;

    ScanRunnable(final ABCDEFActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {

        try {

            if (activity.cleanList.size() > 0) {
                activity.cleanList.remove(activity.cleanList.size() - 1);
                activity.adapter.notifyDataSetChanged();
            }
            activity.scanStatusText.setText("scanning : ");
            activity.onScanComplete();

        }catch (Exception e){

            e.printStackTrace();
        }


    }
}
