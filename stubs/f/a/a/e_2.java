package f.a.a;

import com.seltelin.crosshair.R;

/**
 * Stand-in for the FPS monitor library's layouts, pointed at the app's R.
 */
public class e_2 {
    public static final int stage = R.layout.stage;
}
