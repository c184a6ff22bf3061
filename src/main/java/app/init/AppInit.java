/*
 * Offers a static init hook for the Application, whose body does nothing.
 */
package app.init;

import android.app.Application;

public class AppInit {

    public static void init(Application app) {
    }
}
