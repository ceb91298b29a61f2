package f.a.a;

/**
 * Stand-in for the FPS monitor library's listener: receives each reading.
 */
public interface a_2 {
    void a(double fps);
}
