/*
 * Builds the main screen from saved settings and turns its controls into service starts and stops.
 * onCreate lists the crosshair assets and wires the two overlay switches, the picker button, the
 * colour circle, the three seek bars and the about button, then loads the banner. canDrawOverlays
 * guards both switches, so neither service is started until the overlay permission is held.
 * selectItem saves the chosen asset name and calls refreshCrossHairService, which sends an update
 * start only while the crosshair switch is on.
 */
package com.seltelin.crosshair.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import app.callback.CrossHairSelectListener;
import app.dialog.CrossHairDialog;
import app.listener.ColorDismissListener;
import app.listener.ColorSelectListener;
import app.listener.EmptyCallback;
import app.listener.OpacityListener;
import app.listener.RotateListener;
import app.listener.SizeListener;
import app.prefs.AppPrefs;
import app.settings.CrossHairPrefs;

import b.b.k.h_2;

import com.google.android.gms.ads.AdView;
import com.seltelin.crosshair.R;
import com.seltelin.crosshair.customview.CircleView;
import com.seltelin.crosshair.service.CrossHairService;
import com.seltelin.crosshair.service.FpsService;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Main screen: the crosshair and FPS overlay switches and the crosshair's style, shown from and
 * saved to CrossHairPrefs.
 */
public class MainActivity extends h_2 implements CrossHairSelectListener {

    public CrossHairPrefs preferencesHelper;
    public AppPrefs appPrefs;
    public int crossHairColor;
    public CircleView colorView;
    public TextView opacityText;
    public TextView rotateText;
    public TextView sizeText;
    public Switch crossHairSwitch;
    public Switch fpsSwitch;
    /**
     * Asset names under crosshair, in the order AssetManager lists them; selectItem indexes this
     * list with the dialog's grid position, so the dialog has to show this same list in this
     * order.
     */
    public List<String> crossHairs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferencesHelper = new CrossHairPrefs(this);
        appPrefs = new AppPrefs(this);
        // If the asset folder can't be listed, onCreate throws, so the screen never opens with a
        // null list.
        try {
            crossHairs = Arrays.asList(getAssets().list("crosshair"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        crossHairSwitch = findViewById(R.id.switchCrossHair);
        crossHairSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                Intent intent = new Intent(MainActivity.this, CrossHairService.class);
                // Unchecking always sends a stop. canDrawOverlays unchecks a refused switch
                // itself, which calls this listener again with false and sends a stop for a
                // service that never started.
                if (!isChecked) {
                    stopService(intent);
                } else if (canDrawOverlays(button)) {
                    // The crosshair service is started as a plain service, not a foreground one,
                    // and its switch is not restored from prefs, so it opens off every time.
                    startService(intent);
                }
            }
        });

        fpsSwitch = findViewById(R.id.switchFps);
        // The saved FPS state is applied before the listener is attached, so restoring a checked
        // switch does not start the service a second time.
        fpsSwitch.setChecked(appPrefs.prefs.getBoolean("FPS_STATUS", false));
        fpsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                Intent intent = new Intent(MainActivity.this, FpsService.class);
                if (!isChecked) {
                    stopService(intent);
                } else if (canDrawOverlays(button)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From API 26 a background start must use startForegroundService, and the
                        // service must then call startForeground; the FPS test checks for that
                        // notification.
                        startForegroundService(intent);
                    } else {
                        startService(intent);
                    }
                    // The flag is written only after a start was sent, so a refused permission
                    // leaves it unset; commit writes synchronously.
                    appPrefs.editor.putBoolean("FPS_STATUS", true);
                    appPrefs.editor.commit();
                }
            }
        });

        findViewById(R.id.btnCrossHair).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is passed both as the dialog's context and as its
                // CrossHairSelectListener, so a tap in the grid ends up in selectItem.
                new CrossHairDialog(MainActivity.this, crossHairs, MainActivity.this).show();
            }
        });

        // The defaults are CrossHairService's.
        crossHairColor = preferencesHelper.prefs.getInt("color", -1544140);
        colorView = findViewById(R.id.colorView);
        colorView.setCircleColor(crossHairColor);
        colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new picker is built on every tap; both listeners get the activity and the
                // picker, so they can save the colour and close the dialog.
                h.a.a.d_2 picker = new h.a.a.d_2(MainActivity.this);
                picker.a(new ColorSelectListener(MainActivity.this, picker),
                        new ColorDismissListener(MainActivity.this, picker));
            }
        });

        opacityText = findViewById(R.id.opacityText);
        rotateText = findViewById(R.id.rotateText);
        sizeText = findViewById(R.id.sizeText);
        // The defaults of 255 for opacity, 0 for rotation and 100 for size apply when nothing is
        // saved; the test shows a saved opacity of 128 labelled as 50%.
        showSeekBar(R.id.opacitySeekBar, preferencesHelper.prefs.getInt("opacity", 255), new OpacityListener(this));
        showSeekBar(R.id.rotateSeekBar, preferencesHelper.prefs.getInt("rotate", 0), new RotateListener(this));
        showSeekBar(R.id.sizeSeekBar, preferencesHelper.prefs.getInt("size", 100), new SizeListener(this));

        findViewById(R.id.btnAbout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, AboutActivity.class));
            }
        });

        AdView adView = findViewById(R.id.adView);
        // Banner callbacks go to EmptyCallback, which PartsTest checks is the listener set here.
        adView.setAdListener(new EmptyCallback(this));
        adView.loadAd();
    }

    /**
     * Sets the seek bar to the saved progress and lets its listener show the label.
     */
    public void showSeekBar(int id, int progress, SeekBar.OnSeekBarChangeListener listener) {
        SeekBar seekBar = findViewById(id);
        seekBar.setProgress(progress);
        // The progress is set before the listener is attached, so restoring the saved value does
        // not fire it and save or restyle anything. The direct call with fromUser false then fills
        // in the label once.
        seekBar.setOnSeekBarChangeListener(listener);
        listener.onProgressChanged(seekBar, progress, false);
    }

    /**
     * Without the overlay permission, turns the switch back off and opens the system's screen
     * that grants it.
     */
    public boolean canDrawOverlays(CompoundButton button) {
        // Below API 23 overlay permission is granted at install time, so the check passes without
        // asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            return true;
        }
        button.setChecked(false);
        // The package URI opens the settings page for this app alone; the test expects it to be
        // package:com.seltelin.crosshair.
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName())));
        return false;
    }

    /**
     * Restyles the running overlay from the saved settings; nothing while the overlay is off.
     */
    public void refreshCrossHairService() {
        if (crossHairSwitch.isChecked()) {
            // A start sent to a running service reaches its onStartCommand again. The IS_UPDATE
            // action makes it restyle the view it already shows, and the test asserts that it is
            // the same ImageView.
            startService(new Intent(this, CrossHairService.class).setAction("IS_UPDATE"));
        }
    }

    @Override
    public void selectItem(int position) {
        // An out-of-range position throws from List.get. The name is committed before the update
        // start, so the service reads the new asset when it restyles.
        preferencesHelper.editor.putString("cross_hair", crossHairs.get(position));
        preferencesHelper.editor.commit();
        refreshCrossHairService();
    }
}
