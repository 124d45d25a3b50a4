/*
 * Runs the main RAM-boost screen, which goes from a scan to a clean and then to a finish
 * animation, while loading a banner, interstitial and native ads around that flow. The first tap
 * on the main button creates an AppConfig, starts its scan with a ScanResultListener, and plays
 * the moon and row intro animations. The package-private methods nextScanStep, onScanComplete,
 * accumulateRam and mergeIntoCleanList work on the shared fields listIndex, scanResults, cleanList
 * and ramTotal, and the helper listener and Runnable objects are each built with this activity.
 * The clean button's own text is the state switch: "CLEAN NOW" makes the next tap clean, and any
 * other text starts a new scan. Delayed steps are posted 350 ms apart through new Handlers, and
 * finishing starts ScreenLockService and the wave rise.
 */
package phone.speed.rambooster.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import phone.speed.rambooster.AppConfig;
import phone.speed.rambooster.R;
import phone.speed.rambooster.RamApplication;
import phone.speed.rambooster.adapter.RunningAppAdapter;
import phone.speed.rambooster.prefs.BoostPreferences;
import phone.speed.rambooster.services.ScreenLockService;
import phone.speed.rambooster.ui.widget.PointerSpeedometer;
import phone.speed.rambooster.ui.widget.WaveController;
import phone.speed.rambooster.ui.widget.WaveView;
import phone.speed.rambooster.memory.AppProcessInfo;
import phone.speed.rambooster.memory.MemoryUtils;
import phone.speed.rambooster.memory.RateDialog;

/**
 * Implements OnClickListener itself, so one onClick switches on the view id for both the clean
 * button and the start button.
 */
public class ABCDEFActivity extends Activity implements View.OnClickListener {


    private boolean isCleaning = false;

    /**
     * Tag for ad-related log lines; onClick writes the same text as a literal instead of reading
     * this field.
     */
    private final String adLogTag = "Ad   ";
    private boolean isChecking = false;
    PointerSpeedometer speedometer;
    RecyclerView appList;
    private LinearLayout bannerContainer;
    //For native Ad
    LinearLayout adContainer;
    private ImageView adBigImage;
    private ImageView adSmallImage;
    private TextView adTitleText;
    private TextView adMessageText;
    private Button adButton;

    
    TextView scanStatusText;
    Button cleanButton;
    private ImageButton startButton;
    SwitchCompat autoCleanerSwitch;
    /**
     * Replaced by a fresh instance on every scan tap in onClick, then reused by the following
     * clean tap; before the first scan it is null and the clean branch skips cleaning.
     */
    AppConfig ramCleaner;
    private ImageView moonView;
    private LinearLayout moonContainer;
    private WaveView waveView;

    
    LinearLayout tvLayout1, tvLayout2, tvLayout3;
    TextView totalRamText, appRamText, systemRamText, freeRamText;
    LinearLayout ourAdLayout;

    
    /**
     * Read once in onCreate and used as the bounds for every moon and row animation.
     */
    private int screenWidth, screenHeight;
    
    private com.facebook.ads.AdView fanBannerAd;
    com.facebook.ads.InterstitialAd fanInterstitialAd;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    //Code for Native Ad
    // ExpressAdListener switches it to the other size for its one retry.
    com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.e;

    boolean adLoaded;

    //Animation Code
    int listIndex = 0;
    /**
     * Color and border width handed to waveView.setBorder in initViews.
     */
    private int waveColor = Color.parseColor("#44FFFFFF");
    private int waveLevel = 0;
    private WaveController waveController;
    /**
     * With 10000, the moon moves last 5000 ms (half) and the scales 2500 ms (quarter); a
     * repeatCount of 1 plays each animator once forward and once more.
     */
    private int animDuration = 10000, repeatCount = 1;
    /**
     * Length of each row slide and also the stagger between rows, so rows start 500 ms apart.
     */
    private int slideDuration = 500;
    /**
     * Set at the moment playAdAnimation is called, before the reveal has become visible.
     */
    private boolean adRevealed = false;
    /**
     * Running sum built by accumulateRam; a third of it sets the speedometer when the scan ends
     * with an empty cleanList.
     */
    private int ramTotal = 0;
    /**
     * Read in nextScanStep for its size and in the clean branch of onClick, where each entry's
     * process name is logged.
     */
    List<AppProcessInfo> scanResults;
    /**
     * Checked for emptiness in onScanComplete and searched by package in mergeIntoCleanList.
     */
    List<AppProcessInfo> cleanList;
    RunningAppAdapter adapter;
    LinearLayoutManager layoutManager;
    long startTime , endTime ;
    // RAM in MB as the last scan saw it.
    long totalRam, availableRam;
    /**
     * Each intro run replaces the reference held from any earlier run.
     */
    AnimatorSet moonAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before the banner, the promo layout and loadNativeAd below, since
        // all of them use fields set in initViews.
        initViews();

        screenWidth = MemoryUtils.getScreenWidth();
        screenHeight = MemoryUtils.getScreenHeight();

        //Code Added to load ads of facebook
        AdSettings.addTestDevice(getResources().getString(R.string.fan_ad_device_setting));
        // The banner is created, added to its container and loaded, and its listener is attached
        // only after loadAd is called.
        fanBannerAd = new com.facebook.ads.AdView(ABCDEFActivity.this,
                getResources().getString(R.string.fan_ad_banner_main), com.facebook.ads.AdSize.c);
        bannerContainer.addView(fanBannerAd);
        fanBannerAd.loadAd();
        fanBannerAd.setAdListener(new AdEventLogger(this));

        // The counter is bumped on every creation before the check, so this launch already counts
        // toward showing the rating dialog.
        BoostPreferences.incrementRating();
        if (BoostPreferences.shouldShowRating()) {
            new RateDialog(this).show();
        }
        //CODE to load interstitial ads
        if (new Random().nextInt(50) % 3 == 0) {
            // nextInt(50) gives 0 to 49, and the 17 multiples of 3 among them (0, 3, ..., 48)
            // pass, so 34% of creations load this interstitial; otherwise fanInterstitialAd stays
            // null.
            loadInterstitialAd();
        }
        // Runs on every creation, so adMobInterstitial is non-null wherever onBackPressed and
        // showSponsorDialog call it.
        loadAdMobInterstitial();
        loadNativeAd();
        //Code to load and show our game ad
        if (!MemoryUtils.isPackageInstalled("sonush.ludo.india")) {
            ((TextView) findViewById(R.id.id_tv_btn)).setText("Download Our New Game");
            // Label and click handler depend on whether the named package is installed: a download
            // label when it is missing, an open label when present.
            ourAdLayout.setOnClickListener(new DownloadGameClickListener(this));
        } else {
            ((TextView) findViewById(R.id.id_tv_btn)).setText("Open");
            ourAdLayout.setOnClickListener(new LudoLaunchClickListener(this));
        }

    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Stops the wave while the screen is hidden; onResume restarts it, and since onResume also
        // follows onCreate, the wave starts on first display as well.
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
        // The banner may already have been destroyed and nulled in onBackPressed, which the null
        // check allows for.
        if (fanBannerAd != null) {
            fanBannerAd.destroy();
            fanBannerAd = null;
        }
        // The moon loop restarts itself from its listener, so the listener goes before the cancel.
        if (moonAnimator != null) {
            moonAnimator.removeAllListeners();
            moonAnimator.cancel();
        }
    }

    /*To initialize views*/
    private void initViews() {
        // Every later use of these fields assumes this ran; an id missing from activity_main makes
        // findViewById return null, which fails only at the first call on that field.
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        speedometer = (PointerSpeedometer) findViewById(R.id.speed_view);
        appList = (RecyclerView) findViewById(R.id.run_app_list);
        scanStatusText = (TextView) findViewById(R.id.app_scr);

        adContainer = (LinearLayout) findViewById(R.id.ll_ad_container);

        adBigImage = (ImageView) findViewById(R.id.id_ad_big_image);
        adSmallImage = (ImageView) findViewById(R.id.id_ad_small_image);
        adTitleText = (TextView) findViewById(R.id.id_ad_title);
        adMessageText = (TextView) findViewById(R.id.id_ad_message);
        adButton = (Button) findViewById(R.id.id_ad_btn);
        cleanButton = (Button) findViewById(R.id.button);
        startButton = (ImageButton) findViewById(R.id.btn_start);
        autoCleanerSwitch = (SwitchCompat) findViewById(R.id.sw_auto_cleaner);
        // The switch's listener is built with this activity, so its reaction lives in that
        // listener class.
        autoCleanerSwitch.setOnCheckedChangeListener(new AutoOptimizerCheckListener(this));
        moonView = (ImageView) findViewById(R.id.moon);
        moonContainer = (LinearLayout) findViewById(R.id.ll_moon);

        //CODE for Wave Animation
        waveView = (WaveView) findViewById(R.id.wave);
        // The border uses waveLevel 0 and waveColor from the fields above.
        waveView.setBorder(waveLevel, waveColor);
        // The controller wraps the view and is what onResume starts and onPause cancels.
        waveController = new WaveController(waveView);
        waveView.setBorder(waveLevel, waveColor);
        waveView.setShapeType(WaveView.ShapeType.SQUARE);
        waveView.setWaveColor(Color.parseColor("#38ffffff"), Color.parseColor("#88ffffff"));
        //Front Layouts
        tvLayout1 = (LinearLayout) findViewById(R.id.ll_tv1);
        tvLayout2 = (LinearLayout) findViewById(R.id.ll_tv2);
        tvLayout3 = (LinearLayout) findViewById(R.id.ll_tv3);
        totalRamText = (TextView) findViewById(R.id.tv_total_ram);
        appRamText = (TextView) findViewById(R.id.tv_app_ram);
        systemRamText = (TextView) findViewById(R.id.tv_system_ram);
        freeRamText = (TextView) findViewById(R.id.tv_free_ram);
        ourAdLayout = (LinearLayout) findViewById(R.id.ll_our_ad);

        //Click Listeners
        cleanButton.setOnClickListener(this);
        startButton.setOnClickListener(this);

        // The three rows start fully transparent; none of the animators in this class animates
        // their alpha.
        tvLayout1.setAlpha(0);
        tvLayout2.setAlpha(0);
        tvLayout3.setAlpha(0);

    }

    /**
     * Builds two moon stages but starts only the second; moonSetIn, the centring move with a 1x to
     * 2x scale, is handed to the end listener instead of being started here.
     */
    private void playIntroAnimations() {

        // Integer math: on a 1080 px screen with a 200 px moon, (1080 - 200) / 2 = 440, so the
        // moon ends centred horizontally.
        ObjectAnimator moonAnim1X = ObjectAnimator.ofFloat(moonView, "X", 0, (screenWidth - moonView.getWidth()) / 2);
        moonAnim1X.setDuration(animDuration / 2);

        // Start and end are both screenHeight / 10 (192 on a 1920 px screen), so this stage only
        // moves the moon sideways.
        ObjectAnimator moonAnim1Y = ObjectAnimator.ofFloat(moonView, "Y", screenHeight / 10, screenHeight / 10);
        moonAnim1Y.setDuration(animDuration / 2);

        ObjectAnimator moonAnim1XScale = ObjectAnimator.ofFloat(moonView, "scaleX", 1, 2);
        moonAnim1XScale.setDuration(animDuration / 4);

        ObjectAnimator moonAnim1YScale = ObjectAnimator.ofFloat(moonView, "scaleY", 1, 2);
        moonAnim1YScale.setDuration(animDuration / 4);

        AnimatorSet moonSetIn = new AnimatorSet();
        moonSetIn.playTogether(moonAnim1X, moonAnim1Y, moonAnim1XScale, moonAnim1YScale);

        // Sweeps from the left edge to screenWidth - width; 5000 ms out and 5000 ms back on its
        // one repeat, 10000 ms in all.
        ObjectAnimator moonAnim2X = ObjectAnimator.ofFloat(moonView, "X", 0, screenWidth - moonView.getWidth());
        moonAnim2X.setDuration(animDuration / 2);
        // REVERSE makes each repeat play back toward the start value.
        moonAnim2X.setRepeatMode(ValueAnimator.REVERSE);
        moonAnim2X.setRepeatCount(repeatCount);

        // Rises from screenHeight / 10 to the top and drops back on the repeat, in step with the X
        // sweep.
        ObjectAnimator moonAnim2Y = ObjectAnimator.ofFloat(moonView, "Y", screenHeight / 10, 0);
        moonAnim2Y.setDuration(animDuration / 2);
        moonAnim2Y.setRepeatMode(ValueAnimator.REVERSE);
        moonAnim2Y.setRepeatCount(repeatCount);

        // Grows to 2x over 2500 ms and shrinks back on the repeat, 5000 ms for the pair.
        ObjectAnimator moonAnim2XScale1 = ObjectAnimator.ofFloat(moonView, "scaleX", 1, 2);
        moonAnim2XScale1.setDuration(animDuration / 4);
        moonAnim2XScale1.setRepeatMode(ValueAnimator.REVERSE);
        moonAnim2XScale1.setRepeatCount(repeatCount);
        ObjectAnimator moonAnim2YScale1 = ObjectAnimator.ofFloat(moonView, "scaleY", 1, 2);
        moonAnim2YScale1.setDuration(animDuration / 4);
        moonAnim2YScale1.setRepeatMode(ValueAnimator.REVERSE);
        moonAnim2YScale1.setRepeatCount(repeatCount);

        // Shrinks to half size and returns, another 5000 ms.
        ObjectAnimator moonAnim2XScale2 = ObjectAnimator.ofFloat(moonView, "scaleX", 1, 0.5f);
        moonAnim2XScale2.setDuration(animDuration / 4);
        moonAnim2XScale2.setRepeatMode(ValueAnimator.REVERSE);
        moonAnim2XScale2.setRepeatCount(repeatCount);

        ObjectAnimator moonAnim2YScale2 = ObjectAnimator.ofFloat(moonView, "scaleY", 1, 0.5f);
        moonAnim2YScale2.setDuration(animDuration / 4);
        moonAnim2YScale2.setRepeatMode(ValueAnimator.REVERSE);
        moonAnim2YScale2.setRepeatCount(repeatCount);

        AnimatorSet moonInnerSet = new AnimatorSet();
        moonInnerSet.playTogether(moonAnim2XScale1, moonAnim2YScale1);

        AnimatorSet moonInnerSet2 = new AnimatorSet();
        moonInnerSet2.playTogether(moonAnim2XScale2, moonAnim2YScale2);

        // Grow then shrink in sequence gives 5000 + 5000 = 10000 ms, matching the X and Y sweeps,
        // so all three parts of moonAnimator end together.
        AnimatorSet moonInnerAnim = new AnimatorSet();
        moonInnerAnim.playSequentially(moonInnerSet, moonInnerSet2);

        // Kept in a field so onDestroy can stop it; its end listener receives moonSetIn along with
        // the activity.
        moonAnimator = new AnimatorSet();
        moonAnimator.playTogether(moonAnim2X, moonAnim2Y, moonInnerAnim);
        moonAnimator.addListener(new CleaningAnimEndListener(this, moonSetIn));

        moonAnimator.start();

        // Each row slides from X = screenWidth, just past the right edge, to 0 over 500 ms; delays
        // of 0, 500 and 1000 ms make them land at 500, 1000 and 1500 ms.
        ObjectAnimator tvAnim1 = ObjectAnimator.ofFloat(tvLayout1, "X", screenWidth, 0);
        tvAnim1.setDuration(slideDuration);
        tvAnim1.setInterpolator(new AccelerateDecelerateInterpolator());
        tvAnim1.addListener(new FirstRowSlideInListener(this));
        tvAnim1.start();

        // Second row, delayed by one slide length.
        ObjectAnimator tvAnim2 = ObjectAnimator.ofFloat(tvLayout2, "X", screenWidth, 0);
        tvAnim2.setDuration(slideDuration);
        tvAnim2.setStartDelay(slideDuration);
        tvAnim2.setInterpolator(new AccelerateDecelerateInterpolator());
        tvAnim2.addListener(new SecondRowSlideInListener(this));
        tvAnim2.start();

        // Third row, delayed by two slide lengths.
        ObjectAnimator tvAnim3 = ObjectAnimator.ofFloat(tvLayout3, "X", screenWidth, 0);
        tvAnim3.setDuration(slideDuration);
        tvAnim3.setStartDelay(slideDuration * 2);
        tvAnim3.setInterpolator(new AccelerateDecelerateInterpolator());
        tvAnim3.addListener(new ThirdRowSlideInListener(this));
        tvAnim3.start();
    }

    /**
     * Posts one ScanProgressTask 350 ms later; new Handler() binds to the calling thread's Looper,
     * so this must be called on a thread that has one, such as the main thread.
     */
    final void scheduleListUpdate() {
        Log.d("showListUpdating", "showListUpdating: ");
        new Handler().postDelayed(new ScanProgressTask(this), 350);

    }

    /**
     * Adds to the running total and returns it: starting from 0, calls with 120 and then 80 return
     * 120 and 200.
     */
    int accumulateRam(int ramLastCalculated) {
        ramTotal += ramLastCalculated;
        return ramTotal;
    }

    /**
     * Each call schedules at most one step, so entries are handled one per 350 ms while listIndex
     * stays below the list size; once it reaches the size, the button is re-enabled and set to
     * exactly "CLEAN NOW", the text onClick matches to choose cleaning.
     */
    final void nextScanStep() {
        if (listIndex < scanResults.size())
            scheduleListUpdate();
        else {
            cleanButton.setClickable(true);
            scanStatusText.setText("scanning : Finished");
            cleanButton.setText("CLEAN NOW");
        }
    }

    // Adds the app's value to an entry of the same package, if one exists
    boolean mergeIntoCleanList(AppProcessInfo app) {
        // Matches by package name ignoring case, and only the first match takes the bytes; an
        // empty list or no match returns false. Example: an entry at 40,000,000 bytes plus an app
        // of the same package at 15,000,000 leaves the entry at 55,000,000.
        boolean merged = false;
        for (AppProcessInfo mApp : cleanList) {
            if (mApp.getItem().getPackageName().equalsIgnoreCase(app.getItem().getPackageName())) {
                mApp.setMemoryBytes(mApp.getMemoryBytes() + app.getMemoryBytes());
                merged = true;
                break;
            }
        }
        return merged;
    }

    /**
     * Same 350 ms delayed post as scheduleListUpdate, but with a ScanRunnable, and the same Looper
     * requirement.
     */
    final void scheduleCleanUpdate() {
        Log.d("showListUpdating", "showListUpdating: ");
          new Handler().postDelayed(new ScanRunnable(this), 350);
    }

    /**
     * A nonempty cleanList posts another delayed step and shows "CLEANING..."; only an empty one
     * runs the finish path below.
     */
    final void onScanComplete() {
        if (cleanList.size() != 0) {
            scheduleCleanUpdate();
            cleanButton.setText("CLEANING...");
        } else {
            // Integer division: a ramTotal of 300 moves the needle to 100, and 200 moves it to 66.
            speedometer.speedTo(ramTotal / 3);
            scanStatusText.setText("scanning : Finished");
            cleanButton.setText("FINISH");
            // The flag is cleared before ScreenLockService is started.
            BoostPreferences.setScreenStartClean(false);
            startService(new Intent(this, ScreenLockService.class));
            playFinishAnimations();

        }
    }

    private void playFinishAnimations() {

        // The water rises from 0.33 to 0.8 of the view over 10 s, starting after 1 s and slowing
        // toward the end.
        ObjectAnimator waveAnim = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0.33f, 0.8f);
        waveAnim.setDuration(10000);
        waveAnim.setStartDelay(1000);
        waveAnim.setInterpolator(new DecelerateInterpolator());
        waveAnim.start();

        // Staggered fades of 1000 ms each with delays of 0, 1000 and 2000 ms: the speedometer is
        // gone at 1 s, the status text at 2 s and the button at 3 s.
        fadeOutView(speedometer, 1000, 0);
        fadeOutView(scanStatusText, 1000, 1000);
        fadeOutView(cleanButton, 1000, 2000);
        Log.d(adLogTag, "finisAnimation:  fanAd");


        // Rows move from screenWidth to twice that after 1500, 1500 and 2000 ms, each with its own
        // end listener.
        ObjectAnimator tvAnim1 = ObjectAnimator.ofFloat(tvLayout1, "X", screenWidth, screenWidth * 2);
        tvAnim1.setDuration(slideDuration);
        tvAnim1.setStartDelay(slideDuration + 1000);
        tvAnim1.setInterpolator(new AccelerateDecelerateInterpolator());
        tvAnim1.addListener(new ShowFirstViewAnimListener(this));
        tvAnim1.start();

        ObjectAnimator tvAnim2 = ObjectAnimator.ofFloat(tvLayout2, "X", screenWidth, screenWidth * 2);
        tvAnim2.setDuration(slideDuration);
        tvAnim2.setStartDelay(slideDuration + 1000);
        tvAnim2.setInterpolator(new AccelerateDecelerateInterpolator());
        tvAnim2.addListener(new ShowSecondViewAnimListener(this));
        tvAnim2.start();

        ObjectAnimator tvAnim3 = ObjectAnimator.ofFloat(tvLayout3, "X", screenWidth, screenWidth * 2);
        tvAnim3.setDuration(slideDuration);
        tvAnim3.setStartDelay(slideDuration * 2 + 1000);
        tvAnim3.setInterpolator(new AccelerateDecelerateInterpolator());
        tvAnim3.addListener(new AlphaResetListener(this));
        tvAnim3.start();

    }

    final void playAdAnimation() {
        Log.d("Ad", "adAnimation: ");
        // The flag is set at call time, so it reads true during the 2000 ms delay before anything
        // shows.
        adRevealed = true;
        // Scale and alpha run together from 0 to 1 over 1500 ms, so the ad is fully shown 3500 ms
        // after the call.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(adContainer, "scaleX", 0, 1).setDuration(1500),
                ObjectAnimator.ofFloat(adContainer, "scaleY", 0, 1).setDuration(1500),
                ObjectAnimator.ofFloat(adContainer, "alpha", 0, 1).setDuration(1500)
        );
        set.setStartDelay(2000);
        set.addListener(new AdRevealListener(this));
        set.start();
    }

    /**
     * Grows the view to 2x while fading it to alpha 0; only alpha changes, so the view keeps its
     * visibility and its layout space.
     */
    private void fadeOutView(View v, int duration, int startDelay) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(v, "scaleX", 1, 2).setDuration(duration),
                ObjectAnimator.ofFloat(v, "scaleY", 1, 2).setDuration(duration),
                ObjectAnimator.ofFloat(v, "alpha", 1, 0).setDuration(duration)
        );
        set.setStartDelay(startDelay);
        set.start();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; only the clean button and the start button are registered
        // with this listener.
        switch (v.getId()) {

            case R.id.button:
                // Only an exact, case-insensitive "CLEAN NOW", set by nextScanStep, cleans; any
                // other text, including "FINISH", starts a fresh scan.
                if (cleanButton.getText().toString().equalsIgnoreCase("CLEAN NOW")) {
                    // The button is locked before anything else so a second tap cannot start
                    // another clean.
                    cleanButton.setClickable(false);
                    if (ramCleaner != null) {
                        // killList is built only for the log line below; clean() takes no
                        // arguments, so which processes are cleaned is up to ramCleaner itself.
                        List<String> killList = new ArrayList<String>();
                        for (AppProcessInfo info : scanResults) {
                            killList.add(info.getItem().processName);
                        }
                        Log.d("Ad   ", String.format(Locale.US, "Going to clean founded processes: %s",
                                Arrays.toString(killList.toArray())));
                        // Set just before clean() so the cleaning run reports to the
                        // CleanProgressCallback and not to the scan listener set at scan time.
                        ramCleaner.setListener(new CleanProgressCallback(this));
                        ramCleaner.clean();
                    }
                } else {
                    // Starting a scan plays the intro, locks the button and sweeps the needle to
                    // 100 over 1000 ms while the scan runs.
                    playIntroAnimations();
                    cleanButton.setClickable(false);
                    speedometer.speedTo(100, 1000);
                    cleanButton.setText("Checking... Ram");

                    // A new AppConfig per scan, enabled and given a ScanResultListener before
                    // scan(true) starts it.
                    ramCleaner = new AppConfig(this);
                    ramCleaner.setEnabled(true);
                    ramCleaner.setListener(new ScanResultListener(this));
                    ramCleaner.scan(true);
                }
                break;

            case R.id.btn_start:
                // When the named package is missing the dialog built from other_app_dialog is
                // shown; otherwise the rating dialog is shown.
                if (!MemoryUtils.isPackageInstalled("phone.speed.lite"))
                    showOverlayPermissionDialog();
                else new RateDialog(ABCDEFActivity.this).show();
                break;
        }
    }

    // Fades in the free RAM text
    void finisAnimation(long releasedRam) {
        // Fades in after a 2000 ms delay over 1500 ms, and releasedRam is handed to the end
        // listener with the activity.
        ObjectAnimator tvFadeIn = ObjectAnimator.ofFloat(freeRamText, "alpha", 0, 1);
        tvFadeIn.setDuration(1500);
        tvFadeIn.setStartDelay(2000);
        tvFadeIn.addListener(new ReleasedAmountAnimListener(this, releasedRam));
        tvFadeIn.start();
    }

    private void showOverlayPermissionDialog() {
        // Any exception while building or showing the dialog is printed and swallowed, so a
        // failure means no dialog and no crash.
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog takes 90% of the display width: 1080 px gives 972.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
            dialog.setContentView(R.layout.other_app_dialog);
            Button btn_ok = (Button) dialog.findViewById(R.id.btn_allow_over);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_deny_over);

            btn_ok.setOnClickListener(new OverlayAllowClickListener(ABCDEFActivity.this, dialog));
            btn_cancel.setOnClickListener(new DialogCloseClickListener(this, dialog));
            // Applied after setContentView so the window takes the 90% width and wraps its height.
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            // The dismiss listener is built with the activity, so closing the dialog by any route
            // reaches it.
            dialog.setOnDismissListener(new OverlayDialogDismissListener(this));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadInterstitialAd() {
        // Only reached from the random branch in onCreate; on other launches the field stays null.
        fanInterstitialAd = new com.facebook.ads.InterstitialAd(ABCDEFActivity.this,
                getResources().getString(R.string.fan_ad_intersitial_ad_1));
        fanInterstitialAd.setAdListener(new FacebookAdListener(this));
        fanInterstitialAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // The banner is released once, and clearing the field keeps it from being destroyed twice.
        if(fanBannerAd!=null) {
            fanBannerAd.destroy();
            fanBannerAd = null;
        }
        // If the ad has not loaded yet, the back press goes straight through without an ad.
        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
        // super finishes the activity, after the ad has been shown.
        super.onBackPressed();

    }


    /*Load AdMob Interstitial*/
    private void loadAdMobInterstitial() {
        // One default request for the unit id from resources; isLoaded reports whether it arrived.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getResources().getString(R.string.google_interstitisl));
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);
    }

    /*To show dialog of sponsor ad*/
    final void showSponsorDialog() {
        try {
            // Built every time but shown only when the Facebook interstitial, or failing that the
            // AdMob one, has loaded; the null check covers launches where the random draw skipped
            // loadInterstitialAd.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
            dialog.setContentView(R.layout.dialog_sponcer);
            dialog.findViewById(R.id.btn_dia_sponsor_ad).setOnClickListener(new ClearOrDismissClickListener(this, dialog));
            dialog.findViewById(R.id.btn_dia_speed_test_again).setOnClickListener(new SpeedTestAgainClickListener(this, dialog));
            if (fanInterstitialAd != null && fanInterstitialAd.isAdLoaded()) {
                dialog.show();
            } else if (adMobInterstitial.isLoaded()) {
                dialog.show();
            }
            // Runs after show when the dialog is shown, and sets 90% of the display width.
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*Native Ad Code*/
    private void loadNativeAd() {
        // Empties adContainer before the request goes out.
        adContainer.removeAllViews();
        // The unit id is read through RamApplication's resources; the loaded-ad listener receives
        // this activity.
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this,
                RamApplication.getInstance().getResources().getString(R.string.google_native_ad2));
        builder.forUnifiedNativeAd(new MainNativeAdLoadedListener(this));

        // Video ads start muted.
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        com.google.android.gms.ads.formats.NativeAdOptions options = new com.google.android.gms.ads.formats.NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(options);

        // The ad listener is attached to the builder before build, and one default request is
        // loaded.
        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new NativeAdListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    //Populate native ad view
    void populateNativeAdView(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView) {
        com.google.android.gms.ads.VideoController vc = nativeAd.getVideoController();
        // Video lifecycle callbacks are registered before the content is inspected.
        vc.setVideoLifecycleCallbacks(new NativeVideoCallbacks(this));

        // The VideoController tells whether the native ad has a video asset.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

        // With video the media view is registered and the image hidden; without it the image view
        // is used and the media view hidden.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);

        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // Ads without video must carry at least one image: get(0) on an empty list throws
            // IndexOutOfBoundsException.
            List<NativeAd.Image> images = nativeAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());

        }

        //Set Views to Ad object
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Every asset view is registered on the ad view before the texts and visibilities below
        // are filled in.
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

        // Optional assets are checked before trying to display them.
        if (nativeAd.getIcon() == null) {
            // A missing icon is GONE and frees its space, while the other optional assets below
            // use INVISIBLE and keep theirs.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            // Missing price, store, rating or advertiser keep their space so the layout does not
            // shift.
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

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    //Code for native express ad
    // A helper method to kick off the loading of our native express ads.
    public void loadNativeExpressAd(String adUnitId, final ViewGroup viewGroup) {

        // Create a new NativeExpressAdView and set the listener.
        NativeExpressAdView adView = new NativeExpressAdView(this);
        // adSize is read on every call, so it decides the size of each new express view.
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts GONE, taking no space in viewGroup until something changes its visibility.
        adView.setVisibility(View.GONE);
        // The listener gets the unit id, the container and the view, everything needed to load
        // again.
        adView.setAdListener(new ExpressAdListener(this, adUnitId, viewGroup, adView));
        adView.loadAd(adRequest);
        // Attached right away, before the load completes.
        attachAdView(viewGroup, adView);
    }

    public void attachAdView(final ViewGroup adUnitViewContainer,
                             final NativeExpressAdView adView) {

        // A View may have only one parent and addView throws IllegalStateException otherwise, so
        // any earlier parent drops the view first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        adUnitViewContainer.addView(adView);
    }

}
