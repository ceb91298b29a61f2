/*
 * Subclass of d.c.b.a.a.c_2 whose u(int) override ignores its argument and does nothing.
 */
package app.listener;

import com.seltelin.crosshair.activity.MainActivity;

public class EmptyCallback extends d.c.b.a.a.c_2 {

    public final MainActivity activity;

    public EmptyCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void u(int i) {

    }

}
