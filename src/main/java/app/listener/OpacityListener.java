/*
 * On each seek bar change, shows the value as a percentage and commits it under "opacity". It then
 * refreshes the crosshair service.
 */
package app.listener;

import android.widget.SeekBar;

import com.seltelin.crosshair.activity.MainActivity;

import app.settings.CrossHairPrefs;

public class OpacityListener implements SeekBar.OnSeekBarChangeListener {

    public final MainActivity activity;

    public OpacityListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The divisor assumes a maximum of 255, and 0 shows 100% while 255 shows 0%. For example,
        // 64 gives 64/255*100 = 25.09, truncated to 25, shown as 75%.
        activity.opacityText.setText((100 - (int) ( ( (float) progress / 255 ) * 100 ))+"%");
        CrossHairPrefs prefs = activity.preferencesHelper;
        // The raw 0..255 value is stored, not the percentage shown.
        prefs.editor.putInt("opacity", progress);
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
