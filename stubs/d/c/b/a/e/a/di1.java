package d.c.b.a.e.a;

/**
 * Stand-in for an ads SDK type that the app only hands on.
 */
public class di1 {
}
