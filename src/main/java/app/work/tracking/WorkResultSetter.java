/*
 * Runnable that, holding worker.g's lock, calls worker.b() if worker.h is true and otherwise
 * passes resultFuture to worker.i.m(), so no code synchronized on g runs between the check and the
 * call.
 */
package app.work.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import d.c.c.a.a.a_2;

public class WorkResultSetter implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final a_2 resultFuture;

    public WorkResultSetter(ConstraintTrackingWorker worker, a_2 resultFuture) {
        this.worker = worker;
        this.resultFuture = resultFuture;
    }

    @Override
    public void run() {
        synchronized (worker.g) {
            if (worker.h) {
                worker.b();
            } else {
                worker.i.m(resultFuture);
            }
        }
    }
}
