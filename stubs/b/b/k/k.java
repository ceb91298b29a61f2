package b.b.k;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the support library's helpers that the app calls through {@code k.i}.
 */
public class k {

    public static final k i = new k();

    /**
     * The drawable read from that asset path, or null when the asset can't be read.
     */
    public Drawable T(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            return Drawable.createFromStream(stream, path);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Throws IllegalStateException with the message when called off the main thread.
     */
    public void i(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
