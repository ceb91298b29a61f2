package androidx.work.impl.workers;

import d.c.c.a.a.a_2;

/**
 * Stand-in for the work library's worker that runs a delegate worker while its constraints hold:
 * g is its lock, h is set when the constraints went unmet, i is its result future.
 */
public class ConstraintTrackingWorker {

    /**
     * A plain string here, where the library's worker reports retry as
     * ListenableWorker.Result.retry().
     */
    public static final String RETRY = "retry";

    public final Object g = new Object();
    public volatile boolean h;
    public final a_2 i = new a_2();

    /**
     * Asks for the work to run again later.
     */
    public void b() {
        i.complete(RETRY);
    }
}
