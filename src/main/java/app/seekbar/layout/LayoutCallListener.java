/*
 * Runs a Callable once, on the first global layout pass after being added to a view's
 * ViewTreeObserver, and logs anything it throws rather than rethrowing it.
 */
package app.seekbar.layout;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import java.util.concurrent.Callable;

public final class LayoutCallListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final Callable callable;

    public LayoutCallListener(View view, Callable callable) {
        this.view = view;
        this.callable = callable;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first keeps it one-shot, even when the callable triggers another layout.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        try {
            callable.call();
        } catch (Exception e) {
            SeekBarCompat.a();
            Log.e("SeekBarCompat", "onGlobalLayout " + e.toString());
        }
    }

}
