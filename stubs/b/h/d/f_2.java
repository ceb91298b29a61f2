package b.h.d;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the support library's notification builder: it fills the Notification N.
 */
public class f_2 {

    public Notification N = new Notification();
    public PendingIntent f;
    public int B;

    /**
     * Ignores both arguments, unlike the support library's builder, which keeps the channel id.
     */
    public f_2(Context context, String channel) {
    }

    public f_2 c(CharSequence title) {
        N.extras.putCharSequence(Notification.EXTRA_TITLE, title);
        return this;
    }

    public f_2 b(CharSequence text) {
        N.extras.putCharSequence(Notification.EXTRA_TEXT, text);
        return this;
    }

    public Notification a() {
        N.contentIntent = f;
        N.color = B;
        return N;
    }
}
