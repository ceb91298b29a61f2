package f.a.a;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the FPS monitor library's frame counter: it counts Choreographer frames and, every
 * f ms, hands the frames per second to each listener in e.
 */
public class c_2 implements Choreographer.FrameCallback {

    public final List<a_2> e = new ArrayList<>();
    public int f = 500;
    public long start = -1;
    public int frames;

    public void a() {
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void b() {
        Choreographer.getInstance().removeFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (start < 0) {
            start = frameTimeNanos;
        } else {
            frames++;
            long elapsed = frameTimeNanos - start;
            if (elapsed >= f * 1_000_000L) {
                double fps = frames * 1e9 / elapsed;
                for (a_2 listener : e) {
                    listener.a(fps);
                }
                start = frameTimeNanos;
                frames = 0;
            }
        }
        Choreographer.getInstance().postFrameCallback(this);
    }
}
