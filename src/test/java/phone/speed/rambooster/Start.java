package phone.speed.rambooster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import phone.speed.rambooster.ui.activity.ABCDEFActivity;
import phone.speed.rambooster.ui.activity.CampActivity;

/**
 * The start: does the host's part, as Android would. Robolectric creates the application from the
 * manifest; this hands the device a few apps, then opens the launcher entry, the Camp entry and
 * the home-screen shortcut's entry (with the intent the shortcut carries) through their
 * lifecycle, prints what each screen shows and saves a picture of each under target/.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Frames run as the clock moves, as on a device.
        ShadowChoreographer.setPaused(true);
        TestDevice.availableMb(1536);
        String[] apps = {"com.example.mail", "com.example.maps", "com.example.music"};
        for (int i = 0; i < apps.length; i++) {
            TestDevice.install(apps[i], false);
            TestDevice.run(2001 + i, apps[i], 40000 + 15000 * i);
        }

        scanAndClean("main", ABCDEFActivity.class, "CLEAN NOW");
        scanAndClean("camp", CampActivity.class, "Clean Now");

        Intent shortcut = null;
        for (Intent broadcast : shadowOf(RamApplication.getInstance()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(broadcast.getAction())) {
                shortcut = broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
            }
        }
        Class<? extends Activity> shortcutTarget = Class.forName(shortcut.getComponent().getClassName()).asSubclass(Activity.class);
        Activity boost = Robolectric.buildActivity(shortcutTarget, shortcut).setup().get();
        TestDevice.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        show("boost", boost.getWindow().getDecorView());
        Dialog card = ShadowDialog.getLatestDialog();
        show("boost-card", card.getWindow().getDecorView());
    }

    /** Presses the screen's button to scan, then again to clean, and shows the screen each time. */
    private static void scanAndClean(String name, Class<? extends Activity> screen, String cleanLabel) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        TextView button = activity.findViewById(R.id.button);
        TextView released = activity.findViewById(R.id.tv_free_ram);
        button.performClick();
        TestDevice.waitUntil(() -> button.getText().toString().equals(cleanLabel));
        show(name + "-scanned", activity.getWindow().getDecorView());
        button.performClick();
        TestDevice.waitUntil(() -> released.getText().toString().startsWith("Released"));
        show(name + "-cleaned", activity.getWindow().getDecorView());
    }

    /** Prints the texts the screen shows and saves its picture as target/name.png. */
    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        print(root);
        Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
