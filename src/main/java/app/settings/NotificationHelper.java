/*
 * Keeps a Context and the system NotificationManager fetched from it once at construction; the
 * constructor leaves builder null.
 */
package app.settings;

import android.app.NotificationManager;
import android.content.Context;

import b.h.d.f_2;

public class NotificationHelper {

    public Context context;
    public f_2 builder;
    public NotificationManager manager;

    public NotificationHelper(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

}
