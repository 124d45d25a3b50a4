/*
 * Drives CampActivity on a device with 1024 MB available and three installed apps, one of them a
 * system app. A first press scans the user apps into a horizontal list, and a second press removes
 * them one at a time and reports the released RAM. TestDevice.waitUntil steps the clock while the
 * app's background work finishes. Further tests cover destroy during the scan, a press within five
 * minutes of the last clean, and the chain of ad fallbacks when nothing is served.
 */
package phone.speed.rambooster.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import phone.speed.rambooster.R;
import phone.speed.rambooster.TestDevice;
import phone.speed.rambooster.memory.MemoryUtils;
import phone.speed.rambooster.prefs.BoostPreferences;

@RunWith(RobolectricTestRunner.class)
public class CampScreenTest {

    @Before
    public void device() {
        // The moon and the waves ask for a frame every frame: frames then come at vsync times only.
        ShadowChoreographer.setPaused(true);
        // After the scan, this available RAM shows as "1024 MB" in the system RAM field.
        TestDevice.availableMb(1024);
        TestDevice.install("com.example.mail", false);
        TestDevice.install("com.example.dialer", true);
        TestDevice.install("com.example.maps", false);
    }

    @Test
    public void scanListsTheUserAppsThenCleanRemovesThemOneByOne() {
        // Four more user apps bring the list to six: mail, maps and app1 to app4.
        for (int i = 1; i <= 4; i++) {
            TestDevice.install("com.example.app" + i, false);
        }
        CampActivity camp = Robolectric.buildActivity(CampActivity.class).setup().get();
        TextView button = camp.findViewById(R.id.button);
        button.performClick();
        TestDevice.waitUntil(() -> button.getText().toString().equals("Clean Now"));

        assertEquals("Finish...", text(camp, R.id.app_scr));
        // The label takes the total bytes, turns them into MB and rounds them up to a tier with
        // MemoryUtils.roundToTier.
        assertEquals(MemoryUtils.roundToTier(MemoryUtils.getTotalMemory() / 1048576L) + " MB", text(camp, R.id.tv_total_ram));
        assertEquals("1024 MB", text(camp, R.id.tv_system_ram));
        RecyclerView list = camp.findViewById(R.id.run_app_list);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        // The system app and this app are left out; the newest row, with its size, is in view.
        List<String> listed = new ArrayList<>();
        // processItemMap holds the apps in install order here: the two earlier user apps, then
        // app1 to app4.
        for (int i = 0; i < camp.processItemMap.size(); i++) {
            listed.add(camp.processItemMap.valueAt(i).getLabel());
        }
        assertEquals(Arrays.asList("com.example.mail", "com.example.maps", "com.example.app1", "com.example.app2",
                "com.example.app3", "com.example.app4"), listed);
        List<String> rows = rows(list);
        // Row sizes vary with the device, so rows() masks their digits with N before the
        // comparison.
        assertEquals("com.example.app4 N MB", rows.get(rows.size() - 1));
        // The scan stores the clean time, which the five-minute check in a later test reads.
        assertTrue(BoostPreferences.getLastCleanTime() > 0);

        List<Integer> counts = new ArrayList<>();
        // The observer logs the remaining count on each onChanged; six apps removed one by one
        // give 5, 4, 3, 2, 1, 0.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                counts.add(list.getAdapter().getItemCount());
            }
        });
        button.performClick();
        TestDevice.waitUntil(() -> text(camp, R.id.tv_free_ram).startsWith("Released"));

        assertEquals(Arrays.asList(5, 4, 3, 2, 1, 0), counts);
        assertEquals("FINISH", button.getText().toString());
        assertTrue(text(camp, R.id.tv_free_ram).matches("Released \\d+MB"));
    }

    @Test
    public void destroyDuringScanStopsTheLoopingMoonAnimation() {
        ActivityController<CampActivity> controller = Robolectric.buildActivity(CampActivity.class).setup();
        CampActivity camp = controller.get();
        TextView button = camp.findViewById(R.id.button);
        button.performClick();
        TestDevice.waitUntil(() -> button.getText().toString().equals("Clean Now"));
        controller.pause().stop().destroy();
        // Fifteen seconds of clock would run a looping animator through many cycles; isStarted
        // being false after destroy shows the loop was stopped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertFalse(camp.cleanAnimator.isStarted());
    }

    @Test
    public void pressWithinFiveMinutesOfTheLastCleanShowsNothingToClean() {
        // Four minutes ago falls inside the five-minute window, so the press skips the scan and no
        // adapter is ever set.
        BoostPreferences.setLastCleanTime(System.currentTimeMillis() - 4 * 60 * 1000);
        CampActivity camp = Robolectric.buildActivity(CampActivity.class).setup().get();
        TextView button = camp.findViewById(R.id.button);
        button.performClick();
        TestDevice.waitUntil(() -> text(camp, R.id.tv_free_ram).equals("Nothing to clean"));

        assertEquals("FINISH", button.getText().toString());
        assertNull(((RecyclerView) camp.findViewById(R.id.run_app_list)).getAdapter());
    }

    @Test
    public void withNoFillTheNativeAdFallsBackToExpressAdsOnceThenOurGame() {
        CampActivity camp = Robolectric.buildActivity(CampActivity.class).setup().get();
        View ourAd = camp.findViewById(R.id.ll_our_ad);
        // With nothing served, the native ad fails, an express ad fills the container, its retry
        // adds a second one, and only then does the promo view turn visible.
        TestDevice.waitUntil(() -> ourAd.getVisibility() == View.VISIBLE);

        ViewGroup ads = camp.findViewById(R.id.ll_ad_container);
        assertEquals(2, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof NativeExpressAdView && ads.getChildAt(1) instanceof NativeExpressAdView);
        // The retry loads with the other size.
        assertSame(AdSize.g, camp.adSize);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(CampActivity camp, int id) {
        // Reads through the window's decor view, so the lookup covers the whole screen.
        return text(camp.getWindow().getDecorView(), id);
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // app_rom holds the label and app_size the size; masking digits keeps the row strings
            // stable whatever the sizes are.
            rows.add(text(row, R.id.app_rom) + " " + text(row, R.id.app_size).replaceAll("\\d+", "N"));
        }
        return rows;
    }
}
