package cloud.phone.common.module.log;

/**
 * What the log-upload presenter asks of its screen.
 */
public interface LogUploadView {

    void goToLogin();

    void showToast(int strId);

    void showToast(String message);
}
