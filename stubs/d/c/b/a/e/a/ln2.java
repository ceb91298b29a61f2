package d.c.b.a.e.a;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's ad manager holder; e is the remote ad manager, null before it connects.
 */
public class ln2 {

    public interface a_2 {
        Bundle z() throws RemoteException;
    }

    public a_2 e;
}
