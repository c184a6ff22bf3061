/*
 * Holds the package name string for the web handle code.
 */
package app.constant;

public class WebHandleConfig {
    public static final String webHandlePackage = "com.quavafen.web.handle";
}
