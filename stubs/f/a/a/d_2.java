package f.a.a;

import com.seltelin.crosshair.R;

/**
 * Stand-in for the FPS monitor library's view ids, pointed at the app's R.
 */
public class d_2 {
    public static final int takt_fps = R.id.takt_fps;
}
