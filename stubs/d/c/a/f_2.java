package d.c.a;

/**
 * Stand-in for AppLog's logger callback: AppLog hands it each line it logs.
 */
public interface f_2 {
    void log(String msg, Throwable throwable);
}
