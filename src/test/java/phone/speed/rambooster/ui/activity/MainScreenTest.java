/*
 * Exercises ABCDEFActivity, the main screen. The tests cover a scan and clean cycle against
 * processes fed in through TestDevice, the stopping of the moon animation on destroy, the auto
 * optimizer switch, the start button's overlay and rate dialogs, the game promo, and the native ad
 * with its fallbacks. Each test builds a fresh activity, and the screen reads whatever device
 * state was set before start(). The scan and the clean run off the main thread, so results are
 * awaited with TestDevice.waitUntil, which steps the looper clock and sleeps briefly between
 * checks.
 */
package phone.speed.rambooster.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import device.ShadowDeviceActivityManager;
import phone.speed.rambooster.R;
import phone.speed.rambooster.RamApplication;
import phone.speed.rambooster.TestDevice;
import phone.speed.rambooster.prefs.BoostPreferences;
import phone.speed.rambooster.services.ScreenLockService;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void frames() {
        // With frames paused, the moon and other animations advance only as the tests idle the
        // looper, not during setup().
        ShadowChoreographer.setPaused(true);
    }

    private static Activity start() {
        return Robolectric.buildActivity(ABCDEFActivity.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scanListsRunningAppsThenCleanKillsThemAndReleases() {
        TestDevice.install("com.one", false);
        TestDevice.install("com.two", false);
        // PSS is in kB: 40 * 1024 kB is 40 MB and 60 * 1024 kB is 60 MB, which makes 100 MB
        // together.
        TestDevice.run(101, "com.one", 40 * 1024);
        // A process named with a ":remote" suffix is still listed, and later killed, under its
        // package com.two.
        TestDevice.run(102, "com.two:remote", 60 * 1024);
        TestDevice.availableMb(500);
        // Queues an interstitial so that one is ready, which is what makes the sponsor dialog
        // appear at the end.
        InterstitialAd.serveNext();
        Activity main = start();
        TextView button = main.findViewById(R.id.button);
        RecyclerView list = main.findViewById(R.id.run_app_list);

        button.performClick();
        // The label changes at once on the click, before any background work has run.
        assertEquals("Checking... Ram", button.getText().toString());
        TestDevice.waitUntil(() -> button.getText().toString().equals("CLEAN NOW"));
        // Two processes give two rows, one per package.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("com.one", ((TextView) list.getChildAt(0).findViewById(R.id.app_rom)).getText().toString());
        assertEquals("100MB", text(main, R.id.tv_app_ram));

        // The clean reads the available RAM again: 800 MB after it against 500 MB in the scan.
        TestDevice.availableMb(800);
        button.performClick();
        TestDevice.waitUntil(() -> button.getText().toString().equals("FINISH"));
        // Kills follow the list order, and each killed row is removed, which leaves the adapter
        // empty.
        assertEquals(Arrays.asList("com.one", "com.two"), ShadowDeviceActivityManager.getKilledPackages());
        assertEquals(0, list.getAdapter().getItemCount());
        // The clean also starts ScreenLockService, the service that cleans when the screen turns
        // off.
        assertEquals(new ComponentName(main, ScreenLockService.class),
                shadowOf(RamApplication.getInstance()).getNextStartedService().getComponent());
        // The released amount is the fresh reading minus the scan's reading: 800 - 500 = 300 MB.
        TestDevice.waitUntil(() -> text(main, R.id.tv_free_ram).equals("Released 300MB"));

        // At the moon's end: the sponsor dialog (an interstitial is ready) and the ad reveal.
        TestDevice.waitUntil(() -> main.findViewById(R.id.ll_ad_container).getVisibility() == View.VISIBLE);
        Dialog sponsor = ShadowDialog.getLatestDialog();
        assertTrue(sponsor.isShowing());
        assertNotNull(sponsor.findViewById(R.id.btn_dia_sponsor_ad));
    }

    @Test
    public void scanWithNoOtherAppsEndsAtCleanNowAndDestroyStopsTheMoonLoop() {
        ActivityController<ABCDEFActivity> controller = Robolectric.buildActivity(ABCDEFActivity.class).setup();
        ABCDEFActivity main = controller.get();
        TextView button = main.findViewById(R.id.button);
        button.performClick();
        TestDevice.waitUntil(() -> button.getText().toString().equals("CLEAN NOW"));
        // With no apps installed, the scan still finishes, and the label reads Finished.
        assertEquals("scanning : Finished", text(main, R.id.app_scr));
        controller.pause().stop().destroy();
        // Fifteen seconds of clock would run the moon loop again if it were still going; isStarted
        // being false shows destroy stopped it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertFalse(main.moonAnimator.isStarted());
    }

    @Test
    public void autoOptimizerSwitchIsSavedAndLabelled() {
        Activity main = start();
        TextView sw = main.findViewById(R.id.sw_auto_cleaner);
        // Each click flips the stored preference and rewrites the label to match, starting from
        // off.
        sw.performClick();
        assertTrue(BoostPreferences.isAutoClean());
        assertEquals("Auto Ram Optimizer ON", sw.getText().toString());
        sw.performClick();
        assertFalse(BoostPreferences.isAutoClean());
        assertEquals("Auto Ram Optimizer OFF", sw.getText().toString());
    }

    @Test
    public void startButtonOpensOverlayDialogOrRatePrompt() {
        Activity main = start();
        // Without a granted overlay permission, the start button asks for it first.
        main.findViewById(R.id.btn_start).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Allow sends the user to the overlay settings for this package and closes the dialog.
        dialog.findViewById(R.id.btn_allow_over).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:phone.speed.rambooster", settings.getData().toString());
        assertFalse(dialog.isShowing());

        main.findViewById(R.id.btn_start).performClick();
        Dialog denied = ShadowDialog.getLatestDialog();
        denied.findViewById(R.id.btn_deny_over).performClick();
        assertFalse(denied.isShowing());

        // With this package installed, the start button shows the rate prompt instead of the
        // overlay dialog.
        TestDevice.install("phone.speed.lite", false);
        main.findViewById(R.id.btn_start).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertNotNull(rate.findViewById(R.id.rbRatePromptBar));
    }

    @Test
    public void promoOpensStoreOrLaunchesInstalledGame() {
        Activity main = start();
        // The promo label is chosen when the screen starts; with no launchable game it reads
        // "Download Our New Game", and a click opens the store link.
        assertEquals("Download Our New Game", text(main, R.id.id_tv_btn));
        main.findViewById(R.id.ll_our_ad).performClick();
        assertEquals("market://details?id=sonush.ludo.india", shadowOf(main).getNextStartedActivity().getDataString());

        ComponentName game = new ComponentName("sonush.ludo.india", "sonush.ludo.india.Main");
        // Registering an activity with a MAIN/LAUNCHER filter makes the game launchable, so a
        // screen built afterwards labels the promo "Open" and starts the game directly.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(game, launcher);
        Activity again = start();
        assertEquals("Open", text(again, R.id.id_tv_btn));
        again.findViewById(R.id.ll_our_ad).performClick();
        assertEquals(game, shadowOf(again).getNextStartedActivity().getComponent());
    }

    @Test
    public void unfilledNativeAdFallsBackToExpressRetryThenPromo() {
        Activity main = start();
        ViewGroup container = main.findViewById(R.id.ll_ad_container);
        View promo = main.findViewById(R.id.ll_our_ad);
        // The promo stays hidden until every ad attempt has failed.
        assertEquals(View.GONE, promo.getVisibility());
        TestDevice.waitUntil(() -> promo.getVisibility() == View.VISIBLE);
        // One express ad, then the one retry with the other size.
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(1) instanceof NativeExpressAdView);
    }

    @Test
    public void servedNativeAdShowsItsHeadline() {
        // Queues a served native ad with a headline and one image that has a drawable, so the
        // native path succeeds instead of falling back.
        AdLoader.serveNext(new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Served headline";
            }

            @Override
            public List<NativeAd.Image> getImages() {
                return Collections.singletonList(new NativeAd.Image() {
                    @Override
                    public Drawable getDrawable() {
                        return new ColorDrawable();
                    }
                });
            }
        });
        Activity main = start();
        // One second of clock lets the served ad load and bind on the main looper.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup container = main.findViewById(R.id.ll_ad_container);
        assertEquals("Served headline", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());
        // While a native ad is showing, the promo stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ll_our_ad).getVisibility());
    }
}
