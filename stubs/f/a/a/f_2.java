package f.a.a;

import android.view.Gravity;

/**
 * Stand-in for the FPS monitor library's screen corners; b is the corner's gravity.
 */
public enum f_2 {
    BOTTOM_RIGHT(Gravity.BOTTOM | Gravity.RIGHT);

    public final int b;

    f_2(int gravity) {
        b = gravity;
    }
}
