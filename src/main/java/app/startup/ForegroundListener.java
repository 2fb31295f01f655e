package app.startup;

/**
 * Declares no methods; ForegroundTracker casts it to TelriBexApplication.AppStateListener before
 * each call.
 */
public interface ForegroundListener {
}
