/*
 * Presenter contract for the phone list screen, attached to a PhoneView. It covers connecting and
 * managing phones by list index or phone id, refresh and polling control, device commands, version
 * checks, paging and binding.
 */
package app.devices.list;

import app.mvp.base.Presenter;

public interface PhonePresenter extends Presenter<PhoneView> {

    void connectPhone(int index, String phoneId, boolean typed);

    void setPhoneState(int index, boolean flag);

    void setPhoneEnabled(int index, boolean flag);

    void deletePhone(int index);

    void removePhoneAt(int index);

    void handleBackPress();

    void setRefreshing(boolean refreshing);

    void stopPolling();

    void requestLoad();

    void requestPhone(String phoneId);

    void executeCommand(String phoneId, String... params);

    void sendCommand(int tag, String a, String pwd);

    void updateVersion();

    void saveDeviceName(String phoneId);

    void scrollToPage(int page, int type);

    void changeResolution(String phoneId, int width, int height);

    void openPhoneDetail(int phoneId);

    void startPolling();

    void bindPhone(String phoneId, String token);

    boolean isUploading();

}
