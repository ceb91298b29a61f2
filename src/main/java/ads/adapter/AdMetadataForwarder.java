/*
 * Forwards ad metadata from the adapter to its mediation listener when z() fires. It reads a
 * Bundle from the delegate's e field, or keeps an empty one if that field is null or the call
 * throws RemoteException. It then hands the Bundle to the listener's g0.
 */
package ads.adapter;

import android.os.Bundle;
import android.os.RemoteException;

import b.b.k.k;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.c.b.a.b.l.d_2;
import d.c.b.a.e.a.ji;
import d.c.b.a.e.a.ln2;

public final class AdMetadataForwarder extends d.c.b.a.a.c0.a_2 {
    public final AbstractAdViewAdapter adapter;
    public AdMetadataForwarder(AbstractAdViewAdapter adapter) {this.adapter = adapter;}

    @Override
    public final void z() {
        // Both values taken from the adapter must be non-null, or z() does nothing.
        if (AbstractAdViewAdapter.zzb(this.adapter) != null && AbstractAdViewAdapter.zza(this.adapter) != null) {
            ln2 delegate = AbstractAdViewAdapter.zzb(this.adapter).a;
            // A missing delegate throws here instead of sending an empty Bundle.
            if (delegate == null) {
                throw new NullPointerException();
            }
            // Starts empty so the listener still receives a Bundle when e is null or the remote
            // call fails.
            Bundle bundle = new Bundle();
            try {
                if (delegate.e != null) {
                    bundle = delegate.e.z();
                }
            } catch (RemoteException e) {
                d_2.Y1("#007 Could not call remote method.", e);
            }
            // The cast throws ClassCastException if the listener is another type.
            ji mediationListener = (ji) AbstractAdViewAdapter.zza(this.adapter);
            k.i.i("#008 Must be called on the main UI thread.");
            d_2.d2("Adapter called onAdMetadataChanged.");
            // A failure here is only passed to d_2.Y1, so z() returns normally either way.
            try {
                mediationListener.a.g0(bundle);
            } catch (RemoteException e) {
                d_2.Y1("#007 Could not call remote method.", e);
            }
        }
    }
}
