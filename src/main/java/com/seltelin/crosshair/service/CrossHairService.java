/*
 * Shows a crosshair image in an overlay window above other apps, styled from the values in
 * CrossHairPrefs. Every start command rereads the saved settings and reuses the one ImageView and
 * WindowManager held in fields. It then either adds the view or, for an intent with action
 * IS_UPDATE, updates the view already added. onDestroy removes the view if one was created;
 * binding is not supported.
 */
package com.seltelin.crosshair.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import b.b.k.k;
import b.h.f.a_2;

import app.settings.CrossHairPrefs;

public class CrossHairService extends Service {

    public CrossHairPrefs settings;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public ImageView crossHairImage;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        settings = new CrossHairPrefs(this);
        new IntentFilter().addAction("android.intent.action.VIEW");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Each default applies only to a key that has never been saved.
        final int DEFAULT_CROSS_HAIR_COLOR = -1544140;
        int DEFAULT_CROSS_HAIR_OPACITY = 255;
        int DEFAULT_CROSS_HAIR_ROTATION = 0;
        int DEFAULT_CROSS_HAIR_SIZE = 100;
        int DEFAULT_CROSS_HAIR_POSITION_X = 0;
        int DEFAULT_CROSS_HAIR_POSITION_Y = 0;

        String DEFAULT_CROSS_HAIR = "chr_21.png";

        int color = settings.prefs.getInt("color", DEFAULT_CROSS_HAIR_COLOR);
        int opacity = settings.prefs.getInt("opacity", DEFAULT_CROSS_HAIR_OPACITY);
        int rotation = settings.prefs.getInt("rotate", DEFAULT_CROSS_HAIR_ROTATION);
        String crossHair = settings.prefs.getString("cross_hair", DEFAULT_CROSS_HAIR);
        int size = settings.prefs.getInt("size", DEFAULT_CROSS_HAIR_SIZE);
        int positionX = settings.prefs.getInt("position_x", DEFAULT_CROSS_HAIR_POSITION_X);
        int positionY = settings.prefs.getInt("position_y", DEFAULT_CROSS_HAIR_POSITION_Y);

        // Kept in fields across start commands, so an IS_UPDATE call changes the same view that an
        // earlier call added.
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        }

        if (crossHairImage == null) {
            crossHairImage = new ImageView(this);
        }
        // The path joins the saved file name to the crosshair/ folder, so the default yields
        // crosshair/chr_21.png.
        crossHairImage.setImageDrawable(k.i.T(this, "crosshair/" + crossHair));
        crossHairImage.setImageTintList(ColorStateList.valueOf(a_2.c(color, opacity)));
        crossHairImage.setRotation(rotation);


        // Before Android 8.0 the overlay uses TYPE_PHONE; from 8.0 apps must use
        // TYPE_APPLICATION_OVERLAY to draw over other apps. Both variants are not focusable and
        // not touch-modal, so key input and touches outside the window reach the app beneath.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        } else {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        }

        // With centered gravity, x and y are offsets from the screen center and y grows downward,
        // so the negation moves a positive saved y up: position_y 50 gives y = -50. Width and
        // height both take size, giving a square window.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = size;
        layoutParams.height = size;
        layoutParams.x = positionX;
        layoutParams.y = - positionY;
        // A view can be added to the window manager only once, so after the first start, changes
        // must arrive with IS_UPDATE; a null intent takes the add path.
        if (intent != null && "IS_UPDATE".equals(intent.getAction())) {
            windowManager.updateViewLayout(crossHairImage, layoutParams);
        } else {
            windowManager.addView(crossHairImage, layoutParams);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers a destroy that comes before any start command created the view.
        if (crossHairImage != null) {
            windowManager.removeView(crossHairImage);
        }
    }
}
