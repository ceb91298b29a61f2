package b.b.k;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base: a plain Activity whose {@code f.a()} goes back.
 */
public class h_2 extends Activity {

    public final a_2 f = new a_2();

    public class a_2 {
        public void a() {
            finish();
        }
    }
}
