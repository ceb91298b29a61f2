/*
 * Color callback for h.a.a.d_2 that ignores the view, position and color it receives and only
 * calls b() on its dialog.
 */
package app.listener;

import android.view.View;

import com.seltelin.crosshair.activity.MainActivity;

public class ColorDismissListener implements h.a.a.d_2.b_2 {

    public final h.a.a.d_2 dialog;
    public final MainActivity activity;

    public ColorDismissListener(MainActivity activity, h.a.a.d_2 dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(View view, int position, int color) {
        dialog.b();
    }
}
