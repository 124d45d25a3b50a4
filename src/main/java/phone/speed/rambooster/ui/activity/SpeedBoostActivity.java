/*
 * Runs a one-shot speed-boost screen: it animates an icon, reads /proc/meminfo, loads the
 * installed packages in the background and then drives a timed scan, while an ad dialog is
 * prepared alongside. onCreate calls initOneTapAd, which builds the dialog and requests a Facebook
 * native ad, then calls startBoost and runs LoadPackagesTask. That task fills installedApps with
 * non-system apps other than this one and starts a Timer that runs BoostTimerTask every 700 ms.
 * stopScan cancels the timer and posts FinishRunnable four seconds later. loadNativeAd and
 * populateAdView place a Google native ad into oneTapContainer, and any pause, or any touch that
 * no child view takes, finishes the activity.
 */
package phone.speed.rambooster.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import phone.speed.rambooster.R;
import phone.speed.rambooster.RamApplication;
import phone.speed.rambooster.prefs.BoostPreferences;
import phone.speed.rambooster.memory.AppInfo;

public class SpeedBoostActivity extends Activity {
    TextView adTitleView;
    /**
     * MemFree values from /proc/meminfo, stored as kB strings with the newest at index 0 because
     * readMemInfo inserts at the front.
     */
    Vector<String> memFreeValues;
    /**
     * The reader is kept as a field so the catch in readMemInfo can close it after a failed read.
     */
    private BufferedReader memInfoReader;
    private Vector<String> buffersValues;
    Vector<String> cachedValues;
    private Vector<String> activeValues;
    Vector<String> kernelStackValues;
    private Vector<String> swapTotalValues;
    private Vector<String> dirtyValues;
    /**
     * MemTotal in kB from /proc/meminfo; it stays 0 if that line is missing and is overwritten on
     * every read.
     */
    int totalMemory;
    float ramUsed;
    float ramFree;
    ActivityManager activityManager;
    /**
     * Looked up in the dialog layout by initAdDialog, and null until that runs.
     */
    LinearLayout oneTapContainer;
    private List<PackageInfo> packages = new ArrayList<>(0);
    /**
     * Holds non-system apps other than this one, keyed 1, 2, 3 and on in package-list order; its
     * size sets scanSteps.
     */
    final HashMap<Integer, AppInfo> installedApps = new HashMap<>(0);
    /**
     * Starting capacity for each meminfo Vector; the vectors can still grow beyond it.
     */
    private final int vectorCapacity = 440;
    int scanSteps = 0;
    ImageView appIconView;
    ImageView rotationView;
    TextView appTitleView;
    TextView appMessageView;
    com.facebook.ads.AdChoicesView adChoicesView;
    final ArrayList<String> boostMessages = new ArrayList<>();
    /**
     * Loop cursor for onPostExecute, reset to 0 before each pass.
     */
    private int packageIndex = 0;
    int scanCount = 0;
    /**
     * Non-null only after startScanTimer, and stopScan checks this to decide whether there is
     * anything to cancel.
     */
    private Timer scanTimer;
    private TimerTask scanTask;
    /**
     * Created during construction on the main thread, so anything posted to it runs there.
     */
    final Handler handler=new Handler();
    com.facebook.ads.NativeAd oneTapAd;
    ImageView adMainImageView;
    int delayMillis=1000;
    TextView adMessageView;
    RelativeLayout adChoiceContainer;
    Button adButton;
    /**
     * Cleared by initOneTapAd before each new one-tap request.
     */
    boolean adLoaded;
    Dialog adDialog;
    NativeExpressAdView expressAdView;

    /**
     * Asks the system to restart the named package. A SecurityException, for example one caused by
     * a missing permission, is printed and swallowed so that the caller can carry on.
     */
    static void killPackage(ActivityManager manager, String packageName) {
        try {

            manager.restartPackage(packageName);

        } catch (SecurityException e) {
            e.printStackTrace();
        }

    }

    /**
     * Both branches start the boost and the package task. When the stored time is 0, the new time
     * is saved before anything starts; otherwise the task launch is wrapped in a try and the time
     * is saved afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_boost);
        boostMessages.add("Speed is very good");
        boostMessages.add("Phone Boosted");
        boostMessages.add("Speed Optimized");
        boostMessages.add("Internet Speed is ready to rock");
        boostMessages.add("Internet Speed is fast as a Rocket");



        // This lookup must come after setContentView and before startBoost, which animates this
        // view.
        rotationView = (ImageView) findViewById(R.id.imageViewrotation);
        // initOneTapAd builds the dialog first, because that is where oneTapContainer and the
        // other ad views get looked up.
        initOneTapAd();
        long lastBoostTime = BoostPreferences.getLastCleanTime();
        if (lastBoostTime == 0){
            BoostPreferences.setLastCleanTime(System.currentTimeMillis());
            startBoost();
            // The thread-pool executor lets the task run alongside other AsyncTasks instead of
            // queuing behind them on the serial executor.
            new LoadPackagesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            long now =  System.currentTimeMillis();
            // boosted less than a minute ago
            if (now < (lastBoostTime + (60*1000))){
            }
            startBoost();
            try {
                new LoadPackagesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e){
                e.printStackTrace();
            }

            // The time is saved after the launch attempt, so a failed task start still counts as a
            // boost.
            BoostPreferences.setLastCleanTime(System.currentTimeMillis());
        }
    }


    /**
     * Makes fresh meminfo vectors, so earlier readings are dropped, and takes one /proc/meminfo
     * reading. It then grows the icon from scale 0 to 1 over one second while a second animator
     * spins it at the same time.
     */
    private void startBoost() {

        Context appContext = this.getApplicationContext();
        this.activityManager = (ActivityManager) appContext.getSystemService(ACTIVITY_SERVICE);
        this.memFreeValues = new Vector<String>(this.vectorCapacity);
        this.buffersValues = new Vector<String>(this.vectorCapacity);
        this.cachedValues = new Vector<String>(this.vectorCapacity);
        this.activeValues = new Vector<String>(this.vectorCapacity);
        this.kernelStackValues = new Vector<String>(this.vectorCapacity);
        this.swapTotalValues = new Vector<String>(this.vectorCapacity);
        this.dirtyValues = new Vector<String>(this.vectorCapacity);
        this.readMemInfo();

        ObjectAnimator animatorx= ObjectAnimator.ofFloat(rotationView,"scaleX",0.0f,1.0f).setDuration(1000);
        ObjectAnimator animatory= ObjectAnimator.ofFloat(rotationView,"scaleY",0.0f,1.0f).setDuration(1000);

        AnimatorSet set=new AnimatorSet();

        set.playTogether(animatorx,animatory);
        set.start();


        // With a single value, the rotation runs from the view's current angle to 360, and each
        // repeat restarts from that start value, so the spin looks continuous.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(rotationView, "rotation", 360f);

        animator.setInterpolator(new LinearInterpolator());
        // Each full turn takes 400 ms, and the linear interpolator keeps the speed even across
        // repeats.
        animator.setDuration(400);
        // With INFINITE repeat, onAnimationEnd fires only when the animator is ended or cancelled.
        // The listener counts the repeats down once the result is shown, cancels the spin and
        // then spins the icon away.
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.addListener(new RotateAnimatorListener(this, animator));
        animator.start();

    }

    /**
     * Leaving the screen for any reason ends the activity, so the boost never resumes from the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    /**
     * Cancels the scan timer, where cancel stops future runs and purge drops the cancelled task,
     * then posts FinishRunnable after 4000 ms. If no timer was ever started, nothing is posted.
     */
    final void stopScan() {
        try {
            if (this.scanTimer != null) {
                this.scanTimer.cancel();
                this.scanTimer.purge();
                // new Handler() binds to the calling thread's looper. On a thread without one it
                // throws, the catch swallows the error and FinishRunnable never runs, so stopScan
                // needs to be called from a looper thread.
                Handler handler= new Handler();
                handler.postDelayed(new FinishRunnable(this),4000);
            }
        } catch (Exception e) {
            //nothing
        }

    }

    /**
     * Fetches the installed package list on a worker thread, then builds installedApps on the UI
     * thread and starts the scan timer.
     */
    private class LoadPackagesTask extends AsyncTask<List<PackageInfo>, Void, List<PackageInfo>> {
        private LoadPackagesTask() {
        }


        /**
         * The varargs argument is ignored, and the list always comes from loadInstalledPackages.
         */
        @Override
        protected List<PackageInfo> doInBackground(List<PackageInfo>... lists) {
            packages = loadInstalledPackages(getApplicationContext(), 0);
            return packages;
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(List<PackageInfo> list) {
            // appCount goes up before each put, so keys start at 1: the first kept app is stored
            // under 1 and the third under 3.
            int appCount = 0;
            super.onPostExecute(list);
            // Any exception, such as a null list, ends the pass silently, and startScanTimer is
            // then never reached.
            try {
                packageIndex = 0;
                while (packageIndex < list.size()) {
                    PackageInfo info = list.get(packageIndex);
                    // skip system apps
                    if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        String appName = info.applicationInfo.loadLabel(getPackageManager()).toString();
                        String appPackage = info.applicationInfo.packageName;

                        AppInfo pkg = new AppInfo();
                        if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
                            if(!info.applicationInfo.packageName.equals(getPackageName())) {
                                appCount++;
                                pkg.setName(appName);
                                pkg.setPackageName(appPackage);
                                pkg.setIcon(info.applicationInfo.loadIcon(getPackageManager()));
                                installedApps.put(appCount, pkg);
                            }
                        } else {
                            if(!info.applicationInfo.packageName.equals(getPackageName())) {
                                appCount++;
                                pkg.setName(appName);
                                pkg.setPackageName(appPackage);
                                pkg.setIcon(info.applicationInfo.loadIcon(getPackageManager()));
                                installedApps.put(appCount, pkg);
                            }
                        }
                    }

                    packageIndex++;
                }
                // The timer starts only after installedApps is filled, because startScanTimer
                // reads its size.
                startScanTimer();
            }
            catch (Exception e) {
            }
        }
    }
    /**
     * Sets scanSteps to 9 when at least 9 apps were found and to 6 otherwise. Then runs
     * BoostTimerTask after 100 ms and every 700 ms after that.
     */
    private void startScanTimer() {
        // Any failure here is swallowed, which can leave scanSteps set with no timer running.
        try {

            if (installedApps.size() >= 9) {
                scanSteps = 9;
            } else {
                scanSteps = 6;
            }
            // java.util.Timer runs BoostTimerTask on its own background thread, not the UI thread,
            // until stopScan cancels it.
            scanTimer = new Timer();
            scanTask = new BoostTimerTask(this);
            scanTimer.schedule(scanTask, 100, 700);

        } catch (Exception ignored) {
        }
    }
    /**
     * Builds the dialog and hides the one-tap container, which loadNativeAd makes visible again.
     * Then requests a one-tap ad, with BoostAdListener registered before the loadAd() call.
     */
    private void initOneTapAd() {
        adLoaded = false;
        initAdDialog();

        // This relies on initAdDialog having set oneTapContainer just above.
        oneTapContainer.setVisibility(View.GONE);

        try {

            oneTapAd = new com.facebook.ads.NativeAd(RamApplication.getInstance().
                    getApplicationContext(), getResources().getString(R.string.one_tap_boost_placement_id));

            oneTapAd.setAdListener(new BoostAdListener(this));

            oneTapAd.loadAd();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads /proc/meminfo once, line by line. MemTotal overwrites totalMemory, and each other
     * tracked key pushes its value onto the front of its own vector. For a line such as "MemFree:
     * 123456 kB", splitting on runs of spaces with limit 3 gives [MemFree:, 123456, kB], and
     * element 1 is the value kept, as a kB string.
     */
    final void readMemInfo() {
        try {
            this.memInfoReader = new BufferedReader(new FileReader("/proc/meminfo"));

            for (String aLine = this.memInfoReader.readLine(); aLine != null; aLine = this.memInfoReader.readLine()) {
                if (aLine.startsWith("MemTotal:")) {
                    // parseInt throws on a non-numeric field. The catch then prints the error and
                    // closes the reader, and any keys further down stay unread.
                    this.totalMemory = Integer.parseInt((aLine.split("[ ]+", 3))[1]);
                }

                if (aLine.startsWith("MemFree:")) {
                    this.memFreeValues.add(0, aLine.split("[ ]+", 3)[1]);
                }

                if (aLine.startsWith("Buffers:")) {
                    this.buffersValues.add(0, aLine.split("[ ]+", 3)[1]);
                }

                if (aLine.startsWith("Cached:")) {
                    this.cachedValues.add(0, aLine.split("[ ]+", 3)[1]);
                }

                if (aLine.startsWith("Active:")) {
                    this.activeValues.add(0, aLine.split("[ ]+", 3)[1]);
                }

                if (aLine.startsWith("KernelStack:")) {
                    this.kernelStackValues.add(0, aLine.split("[ ]+", 3)[1]);
                }

                if (aLine.startsWith("SwapTotal:")) {
                    this.swapTotalValues.add(0, aLine.split("[ ]+", 3)[1]);
                }

                if (aLine.startsWith("Dirty:")) {
                    this.dirtyValues.add(0, aLine.split("[ ]+", 3)[1]);
                }
        }

            this.memInfoReader.close();
            // get(0) throws if MemFree, Cached or KernelStack was never seen, and that lands in
            // the catch, where closing the already-closed reader does nothing.
            Log.e("total=", this.memFreeValues.get(0) + " " + this.cachedValues.get(0) + " " + this.kernelStackValues.get(0));

        } catch (Exception e) {
            e.printStackTrace();
            if (this.memInfoReader != null) {

                try {
                    this.memInfoReader.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }

    }




    /**
     * Wraps the text in an HTML font tag without escaping either argument; for example,
     * colorText("90%", "#ff0000") returns <font color=#ff0000>90%</font>.
     */
    String colorText(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }


    /**
     * This is reached only for touches that no child view consumed. It finishes the activity and
     * still hands the event to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }
    /**
     * Asks PackageManager for every installed package. If that call throws, it runs "pm list
     * packages" instead and resolves each output line through getPackageInfo. Each line is
     * "package:" followed by the package name, so the text after the first colon is used; if there
     * is no colon, indexOf gives -1 and the whole line is kept. A failure during the fallback
     * returns whatever was gathered up to that point.
     */
    private static List<PackageInfo> loadInstalledPackages(Context context, int flags) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> allPackage;

        try {
            allPackage = pm.getInstalledPackages(flags);
        } catch (Exception e) {
            // fall back to the package manager shell command
            allPackage = new ArrayList<>();
            BufferedReader reader = null;
            try {
                Process p = Runtime.getRuntime().exec("pm list packages");
                reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    PackageInfo packageInfo = pm.getPackageInfo(line.substring(line.indexOf(':') + 1), flags);
                    allPackage.add(packageInfo);
                }
                // waitFor is reached only after all the output has been read, so the process
                // cannot stall on a full pipe.
                p.waitFor();
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        return allPackage;
    }
    /**
     * Builds a title-less dialog with the app theme from boost_ad_dialog, stores its ad views in
     * fields and sets it to 85% of the screen width; a 1080 px wide screen gives 918 px. Any
     * failure is swallowed, and the view fields after it stay null.
     */
    private void initAdDialog() {
        try {
            adDialog = new Dialog(SpeedBoostActivity.this, R.style.AppTheme);
            // requestWindowFeature has to come before setContentView, or the window throws.
            adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            // dialog width = 85% device screen width
            width = (int) (width * 0.85);

            // The layout must be set before the findViewById calls below, or they find nothing.
            adDialog.setContentView(R.layout.boost_ad_dialog);

            adChoiceContainer = (RelativeLayout) adDialog.findViewById(R.id.fan_ad_choice);
            adTitleView = (TextView) adDialog.findViewById(R.id.ad_card_title);
            adMessageView = (TextView) adDialog.findViewById(R.id.ad_card_message);
            adMainImageView = (ImageView) adDialog.findViewById(R.id.iv_main);
            appIconView = (ImageView) adDialog.findViewById(R.id.iv_app_icon);
            RelativeLayout imgAdContainer = (RelativeLayout) adDialog.findViewById(R.id.image_container);
            oneTapContainer = (LinearLayout) adDialog.findViewById(R.id.one_tap_container);
            appTitleView = (TextView) adDialog.findViewById(R.id.tv_app_title);
            appMessageView = (TextView) adDialog.findViewById(R.id.tv_app_message);

            adButton = (Button) adDialog.findViewById(R.id.btn_ad);

            adDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

            adDialog.setOnDismissListener(new BoostDialogDismissListener(this));

        } catch (Exception e) {

        }

    }

    /**
     * Shows oneTapContainer and empties it, which drops any views from an earlier call, then
     * requests one Google unified native ad with video starting muted. BoostNativeAdLoadedListener
     * receives the loaded ad and BoostBannerAdListener receives the load events.
     */
    final void loadNativeAd() {

        oneTapContainer.setVisibility(View.VISIBLE);
        oneTapContainer.removeAllViews();

        AdLoader.Builder builder = new AdLoader.Builder(this, RamApplication.getInstance().getResources().getString(R.string.google_native_ad3));

        builder.forUnifiedNativeAd(new BoostNativeAdLoadedListener(this));

        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder().setStartMuted(true).build();
        com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new BoostBannerAdListener(this)).build().loadAd(new AdRequest.Builder().build());
    }


    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link com.google.android.gms.ads.formats.UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    void populateAdView(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        com.google.android.gms.ads.VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new BoostAdListenerStub(this));
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

        // Show the media view for video ads, else the first image.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // Without video, the first entry of getImages() is used, so that list must not be
            // empty.
            com.google.android.gms.ads.formats.NativeAd.Image image =
                    nativeAd.getImages().get(0);
            mainImageView.setImageDrawable(image.getDrawable());
        }

        // The asset views are registered on adView here, before setNativeAd at the end binds the
        // ad to them.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Optional assets are hidden when missing.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            // A missing price, store, rating or advertiser becomes INVISIBLE and keeps its space,
            // while a missing icon above uses GONE and gives its space up.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the ad with its view.
        adView.setNativeAd(nativeAd);

    }
}
