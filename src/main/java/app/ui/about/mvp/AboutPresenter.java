package app.ui.about.mvp;

import app.mvp.base.Presenter;

/**
 * Presenter of the about page: reads the installed version, asks the server for a newer one and
 * starts its download.
 */
public interface AboutPresenter extends Presenter<AboutView> {

    /**
     * Asks version/update whether a newer version exists. A quiet check only sets the red dot; a
     * check the user asked for also offers the update or says there is none.
     */
    void checkVersion(boolean quiet);

    /**
     * Downloads and installs the version found by the last check, if there is one.
     */
    void updateVersion();

    /**
     * Uploads a click log for this page.
     */
    void logAction(String action, String... extra);
}
