package c.b.f;

import android.app.Application;

/**
 * Stand-in for the closed Application base class that the app extends; it adds nothing to
 * Application.
 */
public class b extends Application {
}
