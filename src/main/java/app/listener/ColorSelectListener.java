/*
 * Applies a picked color. It stores the color on the activity, repaints the preview circle and
 * commits it under "color". It then refreshes the crosshair service and finally calls b() on the
 * dialog.
 */
package app.listener;

import android.view.View;

import com.seltelin.crosshair.activity.MainActivity;

import app.settings.CrossHairPrefs;

public class ColorSelectListener implements h.a.a.d_2.b_2 {

    public final MainActivity activity;
    public final h.a.a.d_2 dialog;

    public ColorSelectListener(MainActivity activity, h.a.a.d_2 dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(View view, int position, int color) {
        // A color of 0 skips every update, but the dialog's b() still runs.
        if(color != 0){
            activity.crossHairColor = color;
            activity.colorView.setCircleColor(color);
            CrossHairPrefs prefs = activity.preferencesHelper;
            prefs.editor.putInt("color", color);
            prefs.editor.commit();
            activity.refreshCrossHairService();
        }
        dialog.b();
    }
}
