package com.google.ads.mediation;

import com.google.android.gms.ads.AdView;

/**
 * Stand-in for the ads SDK's mediation adapter: it holds an ad (zzb) and its mediation listener (zza).
 */
public class AbstractAdViewAdapter {

    public AdView ad;
    public Object listener;

    public static AdView zzb(AbstractAdViewAdapter adapter) {
        return adapter.ad;
    }

    public static Object zza(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }
}
