package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import d.c.b.a.a.c_2;
import d.c.b.a.e.a.ln2;

/**
 * Stand-in for the ads SDK's banner. There is no ad service here, so every load fails with
 * ERROR_CODE_NO_FILL; a is the ad's manager holder, null until an ad is set up.
 */
public class AdView extends View {

    public static final int ERROR_CODE_NO_FILL = 3;

    public ln2 a;
    public c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Without setAdListener this throws NullPointerException, unlike the real AdView.
        listener.u(ERROR_CODE_NO_FILL);
    }
}
