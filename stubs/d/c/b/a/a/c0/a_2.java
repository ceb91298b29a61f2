package d.c.b.a.a.c0;

/**
 * Stand-in for the ads SDK's ad metadata listener: z() runs when an ad's metadata changes.
 */
public abstract class a_2 {
    public abstract void z();
}
