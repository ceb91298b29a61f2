/*
 * Drives MainActivity through Robolectric as a user would, by clicking switches, moving seek bars
 * and picking from dialogs. The test then reads the resulting saved settings, the service intents
 * the app queued and the overlay views placed in the window manager. The starts queued by the
 * screen are passed to a real CrossHairService or FpsService through a ServiceController, so each
 * test checks the path from a control to what the overlay draws. Overlay permission is granted
 * before every test unless a test turns it off.
 */
package com.seltelin.crosshair;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.dialog.CrossHairDialog;
import app.listener.ColorSelectListener;

import com.seltelin.crosshair.activity.AboutActivity;
import com.seltelin.crosshair.activity.MainActivity;
import com.seltelin.crosshair.service.CrossHairService;
import com.seltelin.crosshair.service.FpsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/**
 * The main screen's jobs, run as a user runs them: the services get the starts that it sends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Settings seeded here reach MainActivity only because CrossHairPrefs reads this same file.
     * The FPS flag lives in the default shared preferences instead, as the FPS test shows.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("CrossHairPro", Context.MODE_PRIVATE);
    /**
     * JUnit makes a new instance for each test, so this is null at the start of every test. The
     * first deliverStart creates the service and later calls reuse the same instance, as Android
     * does with a running service.
     */
    private ServiceController<CrossHairService> overlay;

    @Before
    public void grantOverlays() {
        ShadowSettings.setCanDrawOverlays(true);
    }

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Hands the service the start that the main screen sent last. */
    private void deliverStart() {
        // Each call consumes one queued start, so every start the screen sends needs its own
        // deliverStart. Otherwise the queue falls out of step with later asserts.
        Intent start = shadowOf(app).getNextStartedService();
        if (overlay == null) {
            // create() runs only once; starting a second instance would add a second overlay and
            // fail crossHair().
            overlay = Robolectric.buildService(CrossHairService.class, start).create();
        }
        overlay.withIntent(start).startCommand(0, 0);
    }

    private List<View> windows() {
        // These are the views added to the window manager, meaning the overlays, not the
        // activity's own layout.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The one crosshair on screen. */
    private ImageView crossHair() {
        // Returns null when no ImageView is in the window manager, which is how the tests check
        // that the overlay was removed.
        ImageView found = null;
        for (View view : windows()) {
            if (view instanceof ImageView) {
                assertNull("a second crosshair", found);
                found = (ImageView) view;
            }
        }
        return found;
    }

    private static int alphaAt(ImageView image, int x, int y) {
        // Reads the asset bitmap itself, before tint and opacity are applied, so it tells one
        // crosshair image from another.
        return Color.alpha(((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(x, y));
    }

    private static void assertStyle(ImageView image, int tint, float rotation, int size) {
        // Tint, rotation and the square layout size are the three settings the service turns into
        // view properties.
        assertEquals(tint, image.getImageTintList().getDefaultColor());
        assertEquals(rotation, image.getRotation(), 0);
        assertEquals(size, image.getLayoutParams().width);
        assertEquals(size, image.getLayoutParams().height);
    }

    @Test
    public void opensWithSavedSettings() {
        // Values are seeded before open() so onCreate reads them. A rotation of 45 labels as 45°
        // and a size of 150 as 150%.
        prefs.edit().putInt("color", Color.BLUE).putInt("opacity", 128).putInt("rotate", 45).putInt("size", 150).commit();
        MainActivity activity = open();
        assertEquals(Color.BLUE, activity.colorView.getCircleColor());
        assertEquals(128, ((SeekBar) activity.findViewById(R.id.opacitySeekBar)).getProgress());
        assertEquals(45, ((SeekBar) activity.findViewById(R.id.rotateSeekBar)).getProgress());
        assertEquals(150, ((SeekBar) activity.findViewById(R.id.sizeSeekBar)).getProgress());
        assertEquals("50%", activity.opacityText.getText().toString());
        assertEquals("45\u00b0", activity.rotateText.getText().toString());
        assertEquals("150%", activity.sizeText.getText().toString());

        // While the overlay is off a change is saved and no start is sent.
        ((SeekBar) activity.findViewById(R.id.rotateSeekBar)).setProgress(90);
        // The change is saved by the seek bar listener without any deliverStart, because the
        // overlay switch is still off.
        assertEquals(90, prefs.getInt("rotate", 0));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void overlaySwitchShowsTheStyledCrossHairAndRemovesIt() {
        prefs.edit().putInt("color", Color.GREEN).putInt("opacity", 100).putInt("rotate", 30).putInt("size", 80).commit();
        MainActivity activity = open();
        // performClick toggles the switch on, and with permission granted the listener queues
        // exactly one start.
        activity.crossHairSwitch.performClick();
        deliverStart();
        ImageView image = crossHair();
        // An opacity of 100 is 0x64, which replaces the alpha of the saved green 0xFF00FF00 to
        // give the tint 0x6400FF00. A rotation of 30 and a size of 80 become the rotation and the
        // width and height.
        assertStyle(image, 0x6400FF00, 30, 80);
        // The default asset is opaque at (31, 5); chr_1.png is transparent there, which is how the
        // pick test sees the swap.
        assertEquals(255, alphaAt(image, 31, 5));

        activity.crossHairSwitch.performClick();
        // Robolectric records the stop but does not destroy the service, so the test destroys it
        // to check that the view is removed.
        assertEquals(CrossHairService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        overlay.destroy();
        assertNull(crossHair());
    }

    @Test
    public void overlayWithoutPermissionOpensThePermissionScreen() {
        // Overrides the grant from the @Before method before the activity opens.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity activity = open();
        activity.crossHairSwitch.performClick();
        assertNull(shadowOf(app).getNextStartedService());
        // canDrawOverlays unchecked the switch, so the switch's state matches that no service is
        // running.
        assertFalse(activity.crossHairSwitch.isChecked());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next.getAction());
        assertEquals("package:com.seltelin.crosshair", next.getDataString());
    }

    @Test
    public void seekBarsRestyleTheSameCrossHair() {
        MainActivity activity = open();
        activity.crossHairSwitch.performClick();
        deliverStart();
        ImageView first = crossHair();
        // With nothing saved the service's defaults apply: tint -1544140, no rotation and size
        // 100.
        assertStyle(first, -1544140, 0, 100);

        ((SeekBar) activity.findViewById(R.id.opacitySeekBar)).setProgress(128);
        // Each seek bar move while the overlay is on queues one update start, so each one is
        // delivered straight away.
        deliverStart();
        ((SeekBar) activity.findViewById(R.id.rotateSeekBar)).setProgress(90);
        deliverStart();
        ((SeekBar) activity.findViewById(R.id.sizeSeekBar)).setProgress(50);
        deliverStart();
        // Restyling reuses the first view; a second view would also make crossHair() fail.
        assertSame(first, crossHair());
        // An opacity of 128 is 0x80, which becomes the alpha of the default colour to give
        // 0x80E87034.
        assertStyle(first, 0x80E87034, 90, 50);
        assertEquals(128, prefs.getInt("opacity", 0));
        assertEquals(50, prefs.getInt("size", 0));
    }

    @Test
    public void chosenCrossHairIsSavedAndShown() throws Exception {
        MainActivity activity = open();
        activity.crossHairSwitch.performClick();
        deliverStart();
        activity.findViewById(R.id.btnCrossHair).performClick();
        CrossHairDialog dialog = (CrossHairDialog) ShadowDialog.getLatestDialog();
        // The grid has one cell per asset, matching the list MainActivity indexes.
        assertEquals(app.getAssets().list("crosshair").length, dialog.gridView.getAdapter().getCount());

        // The position is looked up by name because the test does not fix the order AssetManager
        // lists the files in.
        int dot = activity.crossHairs.indexOf("chr_1.png");
        // The item click leads to selectItem, which saves the name and, with the overlay on,
        // queues an update.
        dialog.gridView.performItemClick(null, dot, dot);
        assertFalse(dialog.isShowing());
        assertEquals("chr_1.png", prefs.getString("cross_hair", null));
        deliverStart();
        // After the update the image is transparent at (31, 5) but opaque at the centre (31, 31),
        // so the new asset is shown.
        assertEquals(0, alphaAt(crossHair(), 31, 5));
        assertEquals(255, alphaAt(crossHair(), 31, 31));
    }

    @Test
    public void pickedColourIsSavedAndShownAndCancelChangesNothing() {
        MainActivity activity = open();
        activity.crossHairSwitch.performClick();
        deliverStart();
        activity.colorView.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The swatch is reached by its place in the picker's view tree: the root's first child is
        // a group whose second child is the swatch clicked.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        assertFalse(picker.isShowing());
        // Picking a swatch saves the colour, recolours the circle and closes the picker.
        assertEquals(0xFFF44336, prefs.getInt("color", 0));
        assertEquals(0xFFF44336, activity.colorView.getCircleColor());
        deliverStart();
        assertEquals(0xFFF44336, crossHair().getImageTintList().getDefaultColor());

        activity.colorView.performClick();
        picker = ShadowDialog.getLatestDialog();
        root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        assertFalse(picker.isShowing());

        // Colour 0 counts as no choice: nothing is saved and the picker closes.
        h.a.a.d_2 zeroPicker = new h.a.a.d_2(activity);
        ColorSelectListener select = new ColorSelectListener(activity, zeroPicker);
        // One listener serves as both select and dismiss callback on a picker built by hand, so
        // its a method can be called with colour 0 directly.
        zeroPicker.a(select, select);
        select.a(null, 0, 0);
        assertFalse(zeroPicker.dialog.isShowing());
        assertEquals(0xFFF44336, prefs.getInt("color", 0));
        // All earlier starts were delivered, so an empty queue shows that colour 0 sent no update.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void fpsSwitchRunsTheCounterInTheForeground() {
        // With the choreographer paused, frames arrive only as the main looper is idled. A 16 ms
        // frame delay gives 1000 / 16 = 62.5 fps.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(app);
        MainActivity activity = open();
        activity.fpsSwitch.performClick();
        // The flag is saved as soon as the start is sent, before the service runs.
        assertTrue(appPrefs.getBoolean("FPS_STATUS", false));
        ServiceController<FpsService> controller =
                Robolectric.buildService(FpsService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 0);
        FpsService service = controller.get();

        // A service started with startForegroundService must post a foreground notification. This
        // one names the counter, and tapping it opens MainActivity.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.fps_noti_title), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.fps_service_running), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(windows().contains(service.fpsText));
        // The text before any frame has been counted.
        assertEquals("waiting..", service.fpsText.getText().toString());
        for (int i = 0; i < 20; i++) {
            // Twenty idles of 16 ms each run enough frames for the counter to report.
            ShadowLooper.idleMainLooper(16, MILLISECONDS);
        }
        assertEquals("62.5fps", service.fpsText.getText().toString());

        activity.fpsSwitch.performClick();
        assertEquals(FpsService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        assertFalse(windows().contains(service.fpsText));
        // At 20 ms per frame a running counter would show 50 fps, so the unchanged 62.5fps shows
        // that destroy stopped the frame callbacks.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(20));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(20, MILLISECONDS);
        }
        assertEquals("62.5fps", service.fpsText.getText().toString());
        assertFalse(appPrefs.getBoolean("FPS_STATUS", true));
        // A freshly opened screen reads the cleared flag, so its FPS switch starts off.
        assertFalse(open().fpsSwitch.isChecked());
    }

    @Test
    public void aboutCardsShowTheirPagesAndBackCloses() {
        MainActivity main = open();
        main.findViewById(R.id.btnAbout).performClick();
        // The About screen is built from the intent the main screen sent, so a wrong target class
        // would fail here.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Three parallel arrays: the card at index i opens a dialog with titles[i] that loads
        // pages[i] from the app's assets.
        int[] cards = {R.id.privacy, R.id.icons_authors, R.id.licensetext};
        String[] titles = {"Privacy Policy", "Logo Authors", "Open Source Licenses"};
        String[] pages = {"privacypolicy.html", "icons.html", "licenses.html"};
        for (int i = 0; i < cards.length; i++) {
            about.findViewById(cards[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(titles[i], ((TextView) dialog.findViewById(R.id.title_source)).getText().toString());
            assertEquals("file:///android_asset/" + pages[i],
                    shadowOf((WebView) dialog.findViewById(R.id.webView)).getLastLoadedUrl());
            dialog.findViewById(R.id.close_license).performClick();
            assertFalse(dialog.isShowing());
        }
        // The back button finishes the About activity.
        about.backButton.performClick();
        assertTrue(about.isFinishing());
    }
}
