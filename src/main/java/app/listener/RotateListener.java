/*
 * On each seek bar change, shows the value in degrees, commits it under "rotate" and refreshes the
 * crosshair service.
 */
package app.listener;

import android.widget.SeekBar;

import com.seltelin.crosshair.activity.MainActivity;

import app.settings.CrossHairPrefs;

public class RotateListener implements SeekBar.OnSeekBarChangeListener {

    public final MainActivity activity;

    public RotateListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code also saves the value and refreshes
        // the service.
        activity.rotateText.setText(progress+"\u00b0");
        CrossHairPrefs prefs = activity.preferencesHelper;
        prefs.editor.putInt("rotate", progress);
        // commit writes synchronously, so the value is stored before refreshCrossHairService is
        // called.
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
