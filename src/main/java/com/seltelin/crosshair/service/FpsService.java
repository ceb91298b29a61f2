/*
 * Keeps an FPS readout on screen in an overlay while the service runs in the foreground. onCreate
 * adds a bold red TextView at the top right and fills in the object held in h_2.a. It then
 * registers that object's lifecycle callbacks on the Application and adds a listener that writes
 * each reported value into the TextView, finishing with monitor.a(). onStartCommand posts the
 * ongoing notification and asks to be restarted if killed. onDestroy removes the TextView, undoes
 * the monitor setup and saves FPS_STATUS as false.
 */
package com.seltelin.crosshair.service;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltelin.crosshair.R;
import com.seltelin.crosshair.activity.MainActivity;

import f.a.a.a_2;
import f.a.a.b_2;
import f.a.a.c_2;
import f.a.a.d_2;
import f.a.a.e_2;
import f.a.a.f_2;
import f.a.a.g_2;
import f.a.a.h_2;

public class FpsService extends Service {

    /**
     * The readout view: added in onCreate, updated by listener, removed in onDestroy.
     */
    public TextView fpsText;
    public WindowManager windowManager;
    /**
     * Kept so onDestroy can unregister the same instance it registered.
     */
    public b_2 monitorCallbacks;
    /**
     * Kept so onDestroy can remove this exact listener from monitor.a.e.
     */
    public a_2 listener;

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        fpsText = new TextView(this);

        fpsText.setTextSize(18);
        // Shown until the first reading arrives.
        fpsText.setText("waiting..");
        fpsText.setTypeface(null, Typeface.BOLD);
        fpsText.setTextColor(Color.parseColor("#F73829"));

        // Its b is used only for monitor.j's gravity; fpsText's window takes its own gravity
        // below.
        f_2 corner = f_2.BOTTOM_RIGHT;

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        WindowManager.LayoutParams windowParams;
        // Below Android 8.0 the window uses TYPE_SYSTEM_ERROR; from 8.0 apps must use
        // TYPE_APPLICATION_OVERLAY for windows over other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            windowParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT
            );
        }
        windowParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        // This replaces the flags given to the constructor and on the line before, so only these
        // four apply: no focus and no touches, so all input passes to the app beneath, and layout
        // within the full screen.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        windowParams.format = PixelFormat.TRANSLUCENT;
        // With TOP|RIGHT gravity, x counts left from the right edge and y down from the top, so
        // the text sits 40 px in from the right and 60 px below the top.
        windowParams.gravity = Gravity.TOP | Gravity.RIGHT;
        windowParams.x = 40;
        windowParams.y = 60;

        final WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
        localLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        WindowManager.LayoutParams localLayoutParams1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localLayoutParams1 = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            localLayoutParams1 = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT
            );
        }
        localLayoutParams1.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        localLayoutParams1.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        localLayoutParams1.format = PixelFormat.TRANSLUCENT;
        localLayoutParams1.gravity = Gravity.TOP | Gravity.LEFT;
        localLayoutParams1.x = 20;
        localLayoutParams1.y = 40;

        windowManager.addView(fpsText, windowParams);

        // Set up the FPS monitor overlay
        Application application = getApplication();
        h_2.a_2 monitor = h_2.a;
        monitor.a = new c_2();
        WindowManager.LayoutParams monitorParams = new WindowManager.LayoutParams();
        monitor.j = monitorParams;
        monitorParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        monitorParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Registered on the Application, so the callbacks cover every activity of this app until
        // onDestroy unregisters them.
        monitorCallbacks = new b_2(monitor);
        application.registerActivityLifecycleCallbacks(monitorCallbacks);
        // TYPE_TOAST is the choice before 8.0; from 8.0 only TYPE_APPLICATION_OVERLAY is allowed
        // for such windows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            monitor.j.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            monitor.j.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // Keeps the screen on while a window with these params is visible, and lets every touch
        // and key pass through it.
        monitor.j.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        monitor.j.format = PixelFormat.TRANSLUCENT;
        monitor.j.gravity = corner.b;
        monitor.j.x = 10;
        monitor.f = application;
        monitor.g = (WindowManager) application.getSystemService(WINDOW_SERVICE);
        // Given a non-null root, inflate attaches the layout to the new RelativeLayout and returns
        // that RelativeLayout, so monitor.h is the wrapper and the lookup below searches inside
        // it.
        monitor.h = LayoutInflater.from(monitor.f).inflate(e_2.stage, new RelativeLayout(monitor.f));
        monitor.i = monitor.h.findViewById(d_2.takt_fps);
        monitor.a.e.add(new g_2(monitor));
        monitor.j.gravity = corner.b;
        monitor.a.f = 250;
        monitor.i.setTextColor(Color.WHITE);
        monitor.i.setTextSize(14);
        monitor.i.setAlpha(0.5f);
        monitor.b = false;

        // Show each FPS reading in the overlay text
        listener = new a_2() {
            @Override
            public void a(double fps) {
                // String.format uses the default locale, so 59.94 shows as 59.9fps, or as 59,9fps
                // where the decimal mark is a comma.
                fpsText.setText(String.format("%.1f",fps) + "fps");
            }
        };
        monitor.a.e.add(listener);

        // Called last, after every field above is set and both entries are in monitor.a.e.
        monitor.a();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Tapping the notification opens MainActivity.
        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, 0);
        b.h.d.f_2 builder = new b.h.d.f_2(this, null);
        builder.N.icon = R.drawable.ic_stat_my_logo_1;
        builder.f = pendingIntent;
        builder.B = Color.parseColor("#F73829");
        builder.c(getString(R.string.fps_noti_title));
        // Silent notification
        Notification builderNotification = builder.N;
        builderNotification.sound = null;
        builderNotification.audioStreamType = Notification.STREAM_DEFAULT;
        builderNotification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        builder.b(getString(R.string.fps_service_running));

        // From Android 8.0 this result is replaced by the channel-based notification built below.
        Notification notification = builder.a();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The fixed id makes every start reuse one channel; creating it again only updates its
            // name and description.
            String NOTIFICATION_CHANNEL_ID = "serv_id_22";

            String channelName = "app_service_fps_gamezone";

            // Low importance: shown without sound or pop-up. Creating a channel whose id already
            // exists can only lower its importance, and only while the user has left it unchanged.
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            chan.setDescription("GameZONE - FPS");
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);

            // From 8.0 the channel controls sound, and IMPORTANCE_LOW already keeps it silent.
            Notification.Builder notificationBuilder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID);
            notification = notificationBuilder
                    .setContentTitle(getString(R.string.fps_noti_title))
                    .setContentText(getString(R.string.fps_service_running))
                    .setSmallIcon(R.drawable.ic_stat_my_logo_1)
                    .setColor(Color.parseColor("#F73829"))
                    .setSound(
                            null
                    )
                    .setContentIntent(pendingIntent)
                    .build();
        }

        // Runs in the foreground under notification id 121, keeping the notification shown while
        // the service lives and making the system far less likely to kill it.
        startForeground(121, notification);

        // If the process is killed, the system later recreates the service, so onCreate adds the
        // overlay again, and then calls onStartCommand with a null intent.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        windowManager.removeView(fpsText);
        // Stops the monitor and drops what onCreate registered, so none of it outlives the service.
        h_2.a.b();
        h_2.a.a.e.remove(listener);
        getApplication().unregisterActivityLifecycleCallbacks(monitorCallbacks);
        // Stores false under FPS_STATUS in the default shared preferences; apply() writes it
        // asynchronously.
        SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor appPrefsEdit = appPrefs.edit();
        appPrefsEdit.putBoolean("FPS_STATUS", false);
        appPrefsEdit.apply();
    }
}
