package app.minimize.com.seek_bar_compat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import app.seekbar.layout.LayoutCallListener;

/**
 * Stand-in for the seek bar library's SeekBar: after its first layout it tints its thumb with its
 * progress tint.
 */
public class SeekBarCompat extends SeekBar {

    public static final String TAG = "SeekBarCompat";

    public SeekBarCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallListener(this, () -> {
            setThumbTintList(getProgressTintList());
            return null;
        }));
    }

    public static String a() {
        return TAG;
    }
}
