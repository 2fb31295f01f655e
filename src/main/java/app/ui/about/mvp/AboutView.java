package app.ui.about.mvp;

import app.mvp.base.View2;

/**
 * The about page as its presenter sees it: the installed version, the result of a version check
 * and the messages that go with it.
 */
public interface AboutView extends View2<AboutPresenter> {

    /**
     * Shows the installed version name.
     */
    void showVersion(String versionName);

    /**
     * Shows or hides the red dot that marks a newer version on the server.
     */
    void showNewVersion(boolean hasNewVersion);

    /**
     * Offers the update whose description is content; forceUpgrade leaves no way to decline it.
     */
    void showUpgrade(String content, boolean forceUpgrade);

    void showMessageRes(int messageId);

    void showMessage(String message);
}
