package f.a.a;

import java.util.Locale;

/**
 * Stand-in for the FPS monitor library's own listener: writes each reading to the monitor's text.
 */
public class g_2 implements a_2 {

    public final h_2.a_2 monitor;

    public g_2(h_2.a_2 monitor) {
        this.monitor = monitor;
    }

    @Override
    public void a(double fps) {
        monitor.i.setText(String.format(Locale.US, "%.1f", fps));
    }
}
