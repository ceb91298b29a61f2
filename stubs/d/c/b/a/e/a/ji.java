package d.c.b.a.e.a;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's mediation listener; a is the remote listener it calls.
 */
public class ji {

    public interface a_2 {
        void g0(Bundle metadata) throws RemoteException;
    }

    public final a_2 a;

    public ji(a_2 a) {
        this.a = a;
    }
}
