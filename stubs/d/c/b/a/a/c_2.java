package d.c.b.a.a;

/**
 * Stand-in for the ads SDK's ad listener.
 */
public abstract class c_2 {

    /**
     * An ad failed to load, with the error code.
     */
    public void u(int errorCode) {
    }
}
