package f.a.a;

import android.app.Application;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Stand-in for the FPS monitor library's entry point: a holds the one monitor.
 */
public class h_2 {

    public static final a_2 a = new a_2();

    public static class a_2 {
        public c_2 a;
        public boolean b = true;
        public Application f;
        public WindowManager g;
        public View h;
        public TextView i;
        public WindowManager.LayoutParams j;

        /**
         * Starts counting frames, and shows the monitor's own view h only when b.
         */
        public void a() {
            a.a();
            if (b) {
                g.addView(h, j);
            }
        }

        /**
         * Stops counting frames, and takes h off the screen when a() showed it.
         */
        public void b() {
            a.b();
            if (b) {
                g.removeView(h);
            }
        }
    }
}
