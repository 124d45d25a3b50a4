/*
 * Runs a memory scan screen and the animations and ads around it. Once startScan is called, it
 * reads /proc/meminfo into per-key vectors and starts a background AsyncTask that lists installed
 * packages, using a `pm list packages` fallback if needed, and filters them to user apps. Back on
 * the main thread, the task fills the total, used and available RAM labels and the speedometer
 * range, then posts the package list on after a short delay. The remaining methods run property
 * animations (moon loop, wave level, info cards sliding in and out, ad container growing) and load
 * native, banner and interstitial ads through the Google Mobile Ads and com.facebook.ads SDKs. The
 * wave controller is started in onResume and cancelled in onPause, and cleanAnimator is the only
 * animator onDestroy cancels.
 */
package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import phone.speed.rambooster.AppConfig;
import phone.speed.rambooster.R;
import phone.speed.rambooster.RamApplication;
import phone.speed.rambooster.adapter.AppListAdapter;
import phone.speed.rambooster.prefs.BoostPreferences;
import phone.speed.rambooster.ui.widget.PointerSpeedometer;
import phone.speed.rambooster.ui.widget.WaveController;
import phone.speed.rambooster.ui.widget.WaveView;
import phone.speed.rambooster.memory.AppInfo;
import phone.speed.rambooster.memory.MemoryUtils;

public class CampActivity extends AppCompatActivity {
    /**
     * Holds the moon loop built by animateMoon; onDestroy strips its listeners and cancels it, and
     * it stays null until animateMoon has run.
     */
    AnimatorSet cleanAnimator = null;
    private ActivityManager activityManager;
    AppListAdapter appListAdapter;
    /**
     * Set in PackageScanTask.onPostExecute, in megabytes; appRamMb is derived as totalRamMb minus
     * systemRamMb, and systemRamMb holds the available-memory reading.
     */
    int appRamMb;
    int totalRamMb;
    int systemRamMb;
    /**
     * Reset to 0 by PackageScanTask.onPostExecute just before the results are posted.
     */
    int scanProgress;
    boolean adLoaded = false;
    AdSize adSize = AdSize.e;
    /**
     * Kept as a field so the catch block in readMemInfo can still close it after a failure partway
     * through the file.
     */
    private BufferedReader memInfoReader;
    private int memTotalKb;
    /**
     * One vector per /proc/meminfo key, recreated by initScanLists on each scan; readMemInfo
     * inserts at index 0, so index 0 always holds the value read last.
     */
    private Vector<String> memFreeValues;
    private Vector<String> buffersValues;
    private Vector<String> cachedValues;
    private Vector<String> activeValues;
    private Vector<String> kernelStackValues;
    private Vector<String> swapTotalValues;
    private Vector<String> dirtyValues;
    private boolean adAnimating = false;
    public InterstitialAd interstitialAd;
    private WaveView waveView;
    PointerSpeedometer speedometer;
    RecyclerView appListView;
    Button actionButton;
    TextView scanStatusText;
    private LinearLayout bannerContainer;
    LinearLayout adContainer;
    private ImageView bigAdImage;
    private ImageView smallAdImage;
    private TextView adTitleText;
    private TextView adMessageText;
    private Button adButton;
    private ImageButton startButton;
    SwitchCompat autoCleanerSwitch;
    LinearLayout infoLayout1;
    LinearLayout infoLayout2;
    LinearLayout infoLayout3;
    private TextView totalRamText;
    TextView appRamText;
    private TextView systemRamText;
    TextView freeRamText;
    LinearLayout ourAdLayout;
    private ImageView moonView;
    private LinearLayout moonContainer;
    com.facebook.ads.InterstitialAd fanInterstitialAd;
    String logTag = "CampActivity";
    private com.facebook.ads.AdView fanBannerAd;
    private WaveController waveController;
    private int overlayColor = Color.parseColor("#44FFFFFF");
    private int waveStartLevel = 0;
    private List<PackageInfo> installedPackages = new ArrayList<>(0);
    private List<PackageInfo> filteredPackages = new ArrayList<>(0);
    final SparseArray<AppInfo> processItemMap = new SparseArray<>(0);
    private int screenWidth;
    private int screenHeight;
    int clickCount = 0;
    /**
     * Slide time of each info card in ms; the three cards are staggered by multiples of it,
     * starting at 0, 500 and 1000 ms when they slide in.
     */
    private int animDuration = 500;
    /**
     * Length of one moon cycle in ms; animateMoon uses halves (5000 ms) for movement and quarters
     * (2500 ms) for each scaling step.
     */
    private int cycleDuration = 10000;
    /**
     * With REVERSE repeat mode, a value of 1 makes each looping moon animator play forward once
     * and back once, which doubles its run time.
     */
    private int repeatCount = 1;
    /**
     * Asks PackageManager for the installed packages with the given flags, and only if that throws
     * does it rebuild the list from the shell command's output instead.
     */
    private static List<PackageInfo> getInstalledPackages(Context context, int flags) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getInstalledPackages(flags);
        } catch (Exception e) {
            // Fall back to the shell's package list when the direct query fails
            List<PackageInfo> packagesNullFlag = new ArrayList<>();
            BufferedReader bufferedReader = null;
            try {
                // Each output line has the form "package:<name>", so the name is everything after
                // the first colon.
                Process process = Runtime.getRuntime().exec("pm list packages");
                bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String text = null;
                while ((text = bufferedReader
                        .readLine()) != null) {
                    // For example, "package:com.example.app" yields "com.example.app". A line with
                    // no colon has indexOf -1, so substring(0) keeps the whole line. If
                    // getPackageInfo throws for any name, the catch below ends the loop and the
                    // packages gathered so far are returned.
                    packagesNullFlag.add(packageManager.getPackageInfo(
                            text.substring(text.indexOf(':') + 1), flags));
                }
                // Waiting only after stdout has been read to the end keeps the child process from
                // blocking on a full output pipe.
                process.waitFor();
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
            }
            // The fallback returns an empty list rather than null when nothing could be read.
            return packagesNullFlag;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camp);
        // Views are bound first because loadNativeAd and loadFanBanner add their ad views into
        // adContainer and bannerContainer.
        initViews();
        loadNativeAd();
        loadFanBanner();
        // nextInt(50) yields 0 to 49, and 17 of those values (0, 3, ..., 48) are multiples of 3,
        // so the second interstitial is loaded about 34% of the time; otherwise fanInterstitialAd
        // stays null.
        if (new Random().nextInt(50) % 3 == 0) {
            loadFanInterstitial();
        }
        // This interstitial is created on every launch, so onBackPressed can call isLoaded on it
        // without a null check.
        loadAdmobInterstitial();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here and restarting in onResume ties the wave animation to the screen being
        // in the foreground.
        waveController.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        waveController.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner may already have been destroyed and set to null by onBackPressed, hence the
        // check.
        if (fanBannerAd != null) {
            fanBannerAd.destroy();
            fanBannerAd = null;
        }
        // The moon loop restarts itself from its listener, so the listener goes before the cancel.
        if (cleanAnimator != null) {
            cleanAnimator.removeAllListeners();
            cleanAnimator.cancel();
        }
    }

    private void initViews() {
        // Cached once; the moon and card animations compute their pixel positions from these
        // sizes.
        screenWidth = MemoryUtils.getScreenWidth();
        screenHeight = MemoryUtils.getScreenHeight();
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        speedometer = (PointerSpeedometer) findViewById(R.id.speed_view);
        appListView = (RecyclerView) findViewById(R.id.run_app_list);
        scanStatusText = (TextView) findViewById(R.id.app_scr);
        adContainer = (LinearLayout) findViewById(R.id.ll_ad_container);
        bigAdImage = (ImageView) findViewById(R.id.id_ad_big_image);
        smallAdImage = (ImageView) findViewById(R.id.id_ad_small_image);
        adTitleText = (TextView) findViewById(R.id.id_ad_title);
        adMessageText = (TextView) findViewById(R.id.id_ad_message);
        adButton = (Button) findViewById(R.id.id_ad_btn);
        actionButton = (Button) findViewById(R.id.button);
        startButton = (ImageButton) findViewById(R.id.btn_start);
        autoCleanerSwitch = (SwitchCompat) findViewById(R.id.sw_auto_cleaner);
        infoLayout1 = (LinearLayout) findViewById(R.id.ll_tv1);
        infoLayout2 = (LinearLayout) findViewById(R.id.ll_tv2);
        infoLayout3 = (LinearLayout) findViewById(R.id.ll_tv3);
        totalRamText = (TextView) findViewById(R.id.tv_total_ram);
        appRamText = (TextView) findViewById(R.id.tv_app_ram);
        systemRamText = (TextView) findViewById(R.id.tv_system_ram);
        freeRamText = (TextView) findViewById(R.id.tv_free_ram);
        ourAdLayout = (LinearLayout) findViewById(R.id.ll_our_ad);
        moonView = (ImageView) findViewById(R.id.moon);
        moonContainer = (LinearLayout) findViewById(R.id.ll_moon);
        // Each listener receives the activity itself, so it can call back into the package-private
        // methods below.
        autoCleanerSwitch.setOnCheckedChangeListener(new AutoOptimizerToggleListener(this));
        waveView = (WaveView) findViewById(R.id.wave);
        waveView.setBorder(waveStartLevel, overlayColor);
        waveController = new WaveController(waveView);
        waveView.setBorder(waveStartLevel, overlayColor);
        waveView.setShapeType(WaveView.ShapeType.SQUARE);
        waveView.setWaveColor(Color.parseColor("#38ffffff"), Color.parseColor("#88ffffff"));
        actionButton.setOnClickListener(new CleanButtonClickListener(this));
        startButton.setOnClickListener(new OpenCleanClickListener(this));
        // The three info cards start fully transparent, so they are not visible at their starting
        // position before any animation changes them.
        infoLayout1.setAlpha(0);
        infoLayout2.setAlpha(0);
        infoLayout3.setAlpha(0);
        // The label and the click action of ourAdLayout depend on whether a fixed package is
        // installed: one listener when it is missing, another when it is present.
        boolean installed = MemoryUtils.isPackageInstalled("sonush.ludo.india");
        if (!installed) {
            TextView textView = (TextView) findViewById(R.id.id_tv_btn);
            textView.setText("Download Our New Game");
            ourAdLayout.setOnClickListener(new DownloadGameClickListener(this));
        } else {
            TextView textView = (TextView) findViewById(R.id.id_tv_btn);
            textView.setText("Open");
            ourAdLayout.setOnClickListener(new LaunchGameClickListener(this));
        }
    }

    /**
     * Starts three independent animation groups at once and changes the button label immediately;
     * their start delays, not the call order, decide what appears on screen first.
     */
    final void showFinishState() {
        fadeInFreeRam(false);
        animateAdContainer();
        animateRamCards();
        actionButton.setText("FINISH");
    }

    final void postDelayedAction() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, normally the UI thread.
        new Handler().postDelayed(new CleanRunnable(this), 100);
    }

    final void requestOverlayPermission() {
        showOverlayPermissionDialog();
    }

    final void startScan() {
        // Disabling the button first makes it ignore further taps while the scan is being set up.
        actionButton.setEnabled(false);
        initScanLists();
    }

    private void initScanLists() {
        // Fresh vectors are created on every scan, so readings from an earlier scan are discarded
        // rather than mixed in.
        activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(ACTIVITY_SERVICE);
        memFreeValues = new Vector<>(440);
        buffersValues = new Vector<>(440);
        cachedValues = new Vector<>(440);
        activeValues = new Vector<>(440);
        kernelStackValues = new Vector<>(440);
        swapTotalValues = new Vector<>(440);
        dirtyValues = new Vector<>(440);
        readMemInfo();
    }

    private void readMemInfo() {
        try {
            memInfoReader = new BufferedReader(new FileReader("/proc/meminfo"));
            String memInfoLine = memInfoReader.readLine();
            while (memInfoLine != null) {
                if (memInfoLine.startsWith("MemTotal:")) {
                    // split with limit 3 on runs of spaces turns "MemTotal:     3951232 kB" into
                    // ["MemTotal:", "3951232", "kB"], so index 1 is the number.
                    memTotalKb = Integer.parseInt(memInfoLine.split("[ ]+", 3)[1]);
                }
                if (memInfoLine.startsWith("MemFree:")) {
                    // Inserting at index 0 puts the newest value first.
                    memFreeValues.add(0, memInfoLine.split("[ ]+", 3)[1]);
                }
                if (memInfoLine.startsWith("Buffers:")) {
                    buffersValues.add(0, memInfoLine.split("[ ]+", 3)[1]);
                }
                if (memInfoLine.startsWith("Cached:")) {
                    cachedValues.add(0, memInfoLine.split("[ ]+", 3)[1]);
                }
                if (memInfoLine.startsWith("Active:")) {
                    activeValues.add(0, memInfoLine.split("[ ]+", 3)[1]);
                }
                if (memInfoLine.startsWith("KernelStack:")) {
                    kernelStackValues.add(0, memInfoLine.split("[ ]+", 3)[1]);
                }
                if (memInfoLine.startsWith("SwapTotal:")) {
                    swapTotalValues.add(0, memInfoLine.split("[ ]+", 3)[1]);
                }
                if (memInfoLine.startsWith("Dirty:")) {
                    dirtyValues.add(0, memInfoLine.split("[ ]+", 3)[1]);
                }
                memInfoLine = memInfoReader.readLine();
            }
            memInfoReader.close();
            // get(0) throws if a key was missing from the file; the catch below then skips the
            // scan task and the last-clean timestamp.
            Log.d("total=", memFreeValues.get(0) + " " + cachedValues.get(0) + " " + kernelStackValues.get(0));
            // The task is started only after /proc/meminfo has been parsed; THREAD_POOL_EXECUTOR
            // lets it run alongside other AsyncTasks instead of waiting behind them in the default
            // serial queue.
            new PackageScanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new List[0]);
            // executeOnExecutor returns at once, so this timestamp is saved when the scan starts,
            // before the package list is ready.
            BoostPreferences.setLastCleanTime(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
            // The happy path closes the reader itself, so the reader only needs closing here,
            // after an exception.
            if (memInfoReader != null) {
                try {
                    memInfoReader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    void postResults(List<PackageInfo> packages) {
        // The short delay lets the label updates made just before this call be laid out before the
        // results are handled.
        new Handler().postDelayed(new ScanResultRunnable(this, packages), 30);
    }

    private List<PackageInfo> filterUserApps(List<PackageInfo> packages) {
        List<PackageInfo> filteredList = new ArrayList<>();
        for (PackageInfo packageInfo : packages) {
            try {
                // A package whose ApplicationInfo can no longer be found throws
                // NameNotFoundException; the empty catch below drops it from the result without
                // logging.
                ApplicationInfo appInfo = getApplicationContext()
                        .getPackageManager().getApplicationInfo(packageInfo.packageName, PackageManager.GET_META_DATA);
                if (AppConfig.isLogEnabled()) {
                    Log.d(logTag, "Scanner founded process: " + appInfo.packageName);
                }
                // Skip system apps (unless enabled), this app and Google packages
                if ((AppConfig.isSystemAppsIncluded()
                        || (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM)
                        && (!appInfo.packageName.equals(getPackageName()))
                        && (!appInfo.packageName.contains("com.google.android"))) {
                    filteredList.add(packageInfo);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return filteredList;
    }

    void fadeInFreeRam(boolean cleanNeeded) {
        // Starts after 2000 ms and runs 1500 ms, so the label is fully visible about 3500 ms after
        // the call.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(freeRamText, "alpha", new float[]{0.0f, 1.0f});
        fadeIn.setDuration(1500);
        fadeIn.setStartDelay(2000);
        // The cleanNeeded flag is passed through to the listener, which receives it when the
        // fade's lifecycle events fire.
        fadeIn.addListener(new ReleaseAnimatorListener(this, cleanNeeded));
        fadeIn.start();
    }

    final void animateRamCards() {
        // The wave rises from a third of the view to 80% of it, starting after 1 s and
        // decelerating over 10 s.
        ObjectAnimator waveRise = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", new float[]{0.33f, 0.8f});
        waveRise.setDuration(10000);
        waveRise.setStartDelay(1000);
        waveRise.setInterpolator(new DecelerateInterpolator());
        waveRise.start();
        // The fade-outs are chained by delay: the speedometer goes at 0–1000 ms, the status text
        // at 1000–2000 ms and the action button at 2000–3000 ms, and only the button's set carries
        // a listener.
        fadeOutView(speedometer, 1000, 0);
        fadeOutView(scanStatusText, 1000, 1000);
        fadeOutAndHide(actionButton, 1000, 2000);
        Log.d(logTag, "finisAnimation:  fanAd");
        // The cards move from X = screenWidth to twice that; on a 1080 px screen this is 1080 to
        // 2160.
        ObjectAnimator slideOut1 = ObjectAnimator.ofFloat(infoLayout1, "X", new float[]{(float) screenWidth, (float) (screenWidth * 2)});
        slideOut1.setDuration(animDuration);
        // With animDuration 500 the first two cards both start at 1500 ms, and the third below
        // starts at 2000 ms.
        slideOut1.setStartDelay(animDuration + 1000);
        slideOut1.setInterpolator(new AccelerateDecelerateInterpolator());
        slideOut1.addListener(new AlphaAnimatorListener(this));
        slideOut1.start();
        ObjectAnimator slideOut2 = ObjectAnimator.ofFloat(infoLayout2, "X", new float[]{(float) screenWidth, (float) (screenWidth * 2)});
        slideOut2.setDuration(animDuration);
        slideOut2.setStartDelay(animDuration + 1000);
        slideOut2.setInterpolator(new AccelerateDecelerateInterpolator());
        slideOut2.addListener(new CampFirstViewFadeListener(this));
        slideOut2.start();
        ObjectAnimator slideOut3 = ObjectAnimator.ofFloat(infoLayout3, "X", new float[]{(float) screenWidth, (float) (screenWidth * 2)});
        slideOut3.setDuration(animDuration);
        slideOut3.setStartDelay((animDuration * 2) + 1000);
        slideOut3.setInterpolator(new AccelerateDecelerateInterpolator());
        slideOut3.addListener(new CampSecondViewFadeListener(this));
        slideOut3.start();
    }

    final void animateAdContainer() {
        Log.d("Ad", "adAnimation: ");
        // Set before the animation starts, so the flag is already true while the container is
        // still growing.
        adAnimating = true;
        AnimatorSet animatorSet = new AnimatorSet();
        // Scale and alpha all go from 0 to 1 over the same 1500 ms, so the container grows out of
        // its pivot while fading in.
        animatorSet.playTogether(new Animator[]{
                ObjectAnimator.ofFloat(adContainer, "scaleX", new float[]{0.0f,
                        1.0f}).setDuration(1500),
                ObjectAnimator.ofFloat(adContainer, "scaleY", new float[]{0.0f,
                        1.0f}).setDuration(1500),
                ObjectAnimator.ofFloat(adContainer, "alpha", new float[]{0.0f,
                        1.0f}).setDuration(1500)
        });
        animatorSet.addListener(new VisibilityShowListener(this));
        animatorSet.start();
    }

    /**
     * Same scale-up and fade as fadeOutView, but with ScanEndListener attached to the set, which
     * fadeOutView has none of.
     */
    private void fadeOutAndHide(View view, int duration, int startDelay) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 2.0f}).setDuration(duration),
                ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 2.0f}).setDuration(duration),
                ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f, 0.0f}).setDuration(duration)
        });
        // The delay is set on the whole set, so all three child animators wait for it together.
        animatorSet.setStartDelay(startDelay);
        animatorSet.addListener(new ScanEndListener(this));
        animatorSet.start();
    }

    private void fadeOutView(View view, int duration, int startDelay) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 2.0f}).setDuration(duration),
                ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 2.0f}).setDuration(duration),
                ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f, 0.0f}).setDuration(duration)
        });
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
    }

    final void animateMoon() {
        // The entry move goes from X 0 to the horizontal centre and keeps Y fixed at a tenth of
        // the screen height; on 1080 x 1920 with a 120 px moon that is X 0→480, Y 192. getWidth is
        // 0 before the moon is laid out.
        ObjectAnimator moveRight = ObjectAnimator.ofFloat(moonView, "X", new float[]{0.0f, (float) ((screenWidth - moonView.getWidth()) / 2)}).setDuration((long) (cycleDuration / 2));
        ObjectAnimator moveDown = ObjectAnimator.ofFloat(moonView, "Y", new float[]{(float) (screenHeight / 10), (float) (screenHeight / 10)}).setDuration((long) (cycleDuration / 2));
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(moonView, "scaleX", new float[]{1.0f, 2.0f}).setDuration((long) (cycleDuration / 4));
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(moonView, "scaleY", new float[]{1.0f, 2.0f}).setDuration((long) (cycleDuration / 4));
        AnimatorSet moonSetIn = new AnimatorSet();
        moonSetIn.playTogether(new Animator[]{
                moveRight,
                moveDown,
                scaleUpX,
                scaleUpY
        });
        // The loop sweeps the full width instead of stopping at the centre: 0 to screenWidth minus
        // the moon width, then back.
        ObjectAnimator moveRightBack = ObjectAnimator.ofFloat(moonView, "X", new float[]{0.0f, (float) (screenWidth - moonView.getWidth())});
        moveRightBack.setDuration(cycleDuration / 2);
        // With REVERSE and repeatCount 1, each animator plays forward
        // once and then back once. Here that is 5000 ms * 2 = 10000 ms in total.
        moveRightBack.setRepeatMode(ValueAnimator.REVERSE);
        moveRightBack.setRepeatCount(repeatCount);
        ObjectAnimator moveDownBack = ObjectAnimator.ofFloat(moonView, "Y", new float[]{(float) (screenHeight / 10), 0.0f}).setDuration((long) (cycleDuration / 2));
        moveDownBack.setRepeatMode(ValueAnimator.REVERSE);
        moveDownBack.setRepeatCount(repeatCount);
        // Each scale animator lasts 2500 ms, and REVERSE with one repeat doubles that to 5000 ms,
        // so scaling up to 2x and back takes half of the loop.
        ObjectAnimator scaleUpXLoop = ObjectAnimator.ofFloat(moonView, "scaleX", new float[]{1.0f, 2.0f});
        scaleUpXLoop.setDuration((long) (cycleDuration / 4));
        scaleUpXLoop.setRepeatMode(ValueAnimator.REVERSE);
        scaleUpXLoop.setRepeatCount(repeatCount);
        ObjectAnimator scaleUpYLoop = ObjectAnimator.ofFloat(moonView, "scaleY", new float[]{1.0f, 2.0f}).setDuration((long) (cycleDuration / 4));
        scaleUpYLoop.setRepeatMode(ValueAnimator.REVERSE);
        scaleUpYLoop.setRepeatCount(repeatCount);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(moonView, "scaleX", new float[]{1.0f, 0.5f}).setDuration((long) (cycleDuration / 4));
        scaleDownX.setRepeatMode(ValueAnimator.REVERSE);
        scaleDownX.setRepeatCount(repeatCount);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(moonView, "scaleY", new float[]{1.0f, 0.5f}).setDuration((long) (cycleDuration / 4));
        scaleDownY.setRepeatMode(ValueAnimator.REVERSE);
        scaleDownY.setRepeatCount(repeatCount);
        AnimatorSet scaleUpSet = new AnimatorSet();
        scaleUpSet.playTogether(new Animator[]{
                scaleUpXLoop,
                scaleUpYLoop
        });
        AnimatorSet scaleDownSet = new AnimatorSet();
        scaleDownSet.playTogether(new Animator[]{
                scaleDownX,
                scaleDownY
        });
        // Growing (5000 ms) then shrinking to 0.5x and back (5000 ms) adds up to 10000 ms,
        // matching the X and Y sweeps that run alongside it.
        AnimatorSet scaleSequence = new AnimatorSet();
        scaleSequence.playSequentially(new Animator[]{
                scaleUpSet,
                scaleDownSet
        });
        // Replaced on every call, so it only ever holds this screen's most recent moon animation.
        cleanAnimator = new AnimatorSet();
        cleanAnimator.playTogether(new Animator[]{
                moveRightBack,
                moveDownBack,
                scaleSequence
        });
        // moonSetIn is not started here; it is only handed to the listener.
        cleanAnimator.addListener(new ButtonTextAnimationListener(this, moonSetIn));
        cleanAnimator.start();
        // The cards slide in from the right edge to X 0, one after another: card 1 during 0–500
        // ms, card 2 during 500–1000 ms and card 3 during 1000–1500 ms. Each has its own listener.
        ObjectAnimator slideIn1 = ObjectAnimator.ofFloat(infoLayout1, "X", new float[]{(float) screenWidth, 0.0f});
        slideIn1.setDuration(animDuration);
        slideIn1.setInterpolator(new AccelerateDecelerateInterpolator());
        slideIn1.addListener(new CampThirdViewFadeListener(this));
        slideIn1.start();
        ObjectAnimator slideIn2 = ObjectAnimator.ofFloat(infoLayout2, "X", new float[]{(float) screenWidth, 0.0f});
        slideIn2.setDuration(animDuration);
        slideIn2.setStartDelay(animDuration);
        slideIn2.setInterpolator(new AccelerateDecelerateInterpolator());
        slideIn2.addListener(new CampFourthViewFadeListener(this));
        slideIn2.start();
        ObjectAnimator slideIn3 = ObjectAnimator.ofFloat(infoLayout3, "X", new float[]{(float) screenWidth, 0.0f});
        slideIn3.setDuration(animDuration);
        slideIn3.setStartDelay(animDuration * 2);
        slideIn3.setInterpolator(new AccelerateDecelerateInterpolator());
        slideIn3.addListener(new CampFifthViewFadeListener(this));
        slideIn3.start();
    }

    final void showSponsorDialog() {
        try {
            Dialog dialog = new Dialog(this);
            // The feature must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The dialog takes 90% of the screen width; on a 1080 px wide screen that is 972 px.
            int width = (int) (metrics.widthPixels * 0.9d);
            dialog.setContentView(R.layout.dialog_sponcer);
            dialog.findViewById(R.id.btn_dia_sponsor_ad).setOnClickListener(new StopAndDismissClickListener(this, dialog));
            dialog.findViewById(R.id.btn_dia_speed_test_again).setOnClickListener(new DismissClickListener(this, dialog));
            dialog.show();
            // WRAP_CONTENT: the height follows the dialog's content.
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadFanBanner() {
        // The test device is registered before the banner is created and loaded.
        com.facebook.ads.AdSettings.addTestDevice(getResources().getString(R.string.fan_ad_device_setting));
        fanBannerAd = new com.facebook.ads.AdView(this, getResources().getString(R.string.fan_ad_banner_camp),
                com.facebook.ads.AdSize.c);
        // The banner is added to the layout first, so it takes its place in the container before
        // any ad content arrives.
        bannerContainer.addView(fanBannerAd);
        fanBannerAd.loadAd();
        fanBannerAd.setAdListener(new AdLogListener(this));
    }

    private void loadFanInterstitial() {
        fanInterstitialAd = new com.facebook.ads.InterstitialAd(this,
                getResources().getString(R.string.fan_ad_intersitial_ad_2));
        // The listener is set before loadAd so that it receives the load result.
        fanInterstitialAd.setAdListener(new AdEmptyListener(this));
        fanInterstitialAd.loadAd();
    }

    private void loadAdmobInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.google_interstitisl2));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The banner is destroyed before leaving, and nulled so onDestroy does not destroy it a
        // second time.
        if (fanBannerAd != null) {
            fanBannerAd.destroy();
            fanBannerAd = null;
        }
        // The second SDK's interstitial is preferred when it exists and has loaded; otherwise the
        // AdMob one is shown if ready, and if neither is ready no ad is shown.
        if (fanInterstitialAd != null && fanInterstitialAd.isAdLoaded()) {
            fanInterstitialAd.show();
        } else if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // super runs in every case, so the activity finishes whether or not an ad was shown.
        super.onBackPressed();
    }

    private void showOverlayPermissionDialog() {
        try {
            Dialog dialog = new Dialog(this);
            // As in showSponsorDialog, the title feature is dropped before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = (int) (metrics.widthPixels * 0.9d);
            dialog.setContentView(R.layout.other_app_dialog);
            Button allowButton = (Button) dialog.findViewById(R.id.btn_allow_over);
            Button closeButton = (Button) dialog.findViewById(R.id.btn_deny_over);
            allowButton.setOnClickListener(new OverlayAllowClickListener(this, dialog));
            closeButton.setOnClickListener(new DialogDismissClickListener(this, dialog));
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Both dialog buttons get the dialog reference, and a separate listener receives the
            // dismiss event however the dialog is closed.
            dialog.setOnDismissListener(new DialogDismissListener(this));
            dialog.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    private void loadNativeAd() {
        // Any earlier ad views are removed, so only the ad from this request ends up in the
        // container.
        adContainer.removeAllViews();
        AdLoader.Builder builder = new AdLoader.Builder(this, RamApplication.getInstance().getResources().getString(R.string.google_native_ad1));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        // Video ads start muted.
        VideoOptions adOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(adOptions).build());
        builder.withAdListener(new BannerAdFailureListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        // A video controller is obtained for every ad; hasVideoContent below decides whether the
        // media view or the plain image view is used.
        vc.setVideoLifecycleCallbacks(new AdListenerStub(this));
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            // GONE frees the layout space. Further down, INVISIBLE keeps the space.
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // In the no-video branch, the first entry of getImages is shown, so at least one image
            // is expected there; an empty list would throw at get(0).
            NativeAd.Image image = nativeAd.getImages().get(0);
            mainImageView.setImageDrawable(image.getDrawable());
        }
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
        // A missing icon collapses its view with GONE, while the optional text and rating fields
        // below use INVISIBLE and keep their space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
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
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes last, after every asset view has been assigned and filled, so the SDK
        // registers the finished view.
        adView.setNativeAd(nativeAd);
    }

    public void loadNativeExpressAd(final String adUnitId, final ViewGroup container) {
        final NativeExpressAdView adView = new NativeExpressAdView(this);
        // The size comes from the adSize field, set once at construction.
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The view starts hidden; the listener receives the view, its container and the unit id,
        // so it can react to the load result.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new BannerAdListener(this, adUnitId, container, adView));
        adView.loadAd(adRequest);
        // The view is attached right after loadAd is called, without waiting for the request to
        // finish.
        attachAdView(container, adView);
    }

    public void attachAdView(ViewGroup container, final NativeExpressAdView adView) {
        // A view can have only one parent, so it is detached from any previous container first;
        // addView would otherwise throw IllegalStateException.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    /**
     * Takes no real input; readMemInfo starts it with an empty array.
     */
    private class PackageScanTask extends AsyncTask<List<PackageInfo>, Void, List<PackageInfo>> {
        @Override
        protected List<PackageInfo> doInBackground(List<PackageInfo>[] lists) {
            // Both fields are assigned on the background thread and later read from the UI thread.
            installedPackages = CampActivity.getInstalledPackages(getApplicationContext(), 0);
            filteredPackages = filterUserApps(installedPackages);
            // The unfiltered list is returned, so onPostExecute and postResults receive every
            // installed package; the filtered list is kept only in filteredPackages.
            return installedPackages;
        }

        @Override
        protected void onProgressUpdate(Void... res) {
            super.onProgressUpdate(res);
        }

        @Override
        protected void onPostExecute(List<PackageInfo> res) {
            super.onPostExecute(res);
            try {
                // Dividing by 1048576 (1024 × 1024) turns the readings into megabytes before
                // rounding; for example 4294967296 becomes 4096.
                totalRamMb = MemoryUtils
                        .roundToTier((MemoryUtils.getTotalMemory() / 1048576));
                systemRamMb = (int) (MemoryUtils.getAvailableMemory(
                        CampActivity.this) / 1048576);
                totalRamText.setText(totalRamMb + " MB");
                // For example, a total of 4096 MB with 1500 MB available shows 2596 MB as used by
                // apps.
                appRamMb = totalRamMb - systemRamMb;
                speedometer.setMaxSpeed(totalRamMb);
                systemRamText.setText(systemRamMb + " MB");
                appRamText.setText(appRamMb + " MB");
                scanProgress = 0;
                // The empty catch means an exception in any step above silently skips the posting,
                // so the scan ends with no results handed on.
                postResults(res);
            } catch (Exception e) {
            }
        }
    }
}
