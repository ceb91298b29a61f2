package d.c.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ads SDK's remote object wrapper.
 */
public interface a_2 extends IInterface {

    abstract class a_3 {
        /**
         * Wraps the binder, or gives null for a null binder.
         */
        public static a_2 r1(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}
