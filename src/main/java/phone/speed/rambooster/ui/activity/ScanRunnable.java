package phone.speed.rambooster.ui.activity;

class ScanRunnable implements Runnable {

    final ABCDEFActivity activity;

    ScanRunnable(final ABCDEFActivity activity){
        this.activity = activity;
    }

    /**
     * Drops the last scan item if there is one, refreshes, then continues; an exception stops that
     * continuation.
     */
    @Override
    public void run() {

        try {

            if (activity.scanItems.size() > 0) {
                activity.scanItems.remove(activity.scanItems.size() - 1);
                activity.scanAdapter.c();
            }
            activity.scanStatusText.setText("scanning : ");
            activity.continueScan();

        }catch (Exception e){

            e.printStackTrace();
        }


    }
}
