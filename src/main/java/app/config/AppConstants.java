/*
 * Holds app-wide constants; PORT is the boxed Integer 8330.
 */
package app.config;

public final class AppConstants {
    public static final Integer PORT = 8330;
}
