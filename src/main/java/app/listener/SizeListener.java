/*
 * On each seek bar change, shows the value with a percent sign, commits it under "size" and
 * refreshes the crosshair service.
 */
package app.listener;

import android.widget.SeekBar;

import com.seltelin.crosshair.activity.MainActivity;

import app.settings.CrossHairPrefs;

public class SizeListener implements SeekBar.OnSeekBarChangeListener {

    public final MainActivity activity;

    public SizeListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress is shown and stored unscaled; a progress of 40 shows "40%" and saves
        // 40.
        activity.sizeText.setText(progress+"%");
        CrossHairPrefs prefs = activity.preferencesHelper;
        prefs.editor.putInt("size", progress);
        prefs.editor.commit();
        activity.refreshCrossHairService();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
