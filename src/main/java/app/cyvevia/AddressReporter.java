/*
 * Gathers the device's local IP and the address returned by an HTTP GET, then stores both in
 * native config under internalAddr and externalAddr.
 */
package app.cyvevia;

import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.AcsConfig;
import com.cylara.utils.DeviceHelper;
import com.cylara.utils.HttpHelper;

public final class AddressReporter implements Runnable {

    @Override
    public void run() {
        String[] addr = new String[] { DeviceHelper.getIpAddress(), null };
        HttpHelper.HttpResult result = HttpHelper.get(EvlaZa.nativeString(4), 5000);
        // A non-200 reply or a null body leaves externalAddr written as null. A good body has its
        // newlines removed and is then trimmed.
        if (result.rspCode == 200) {
            if (result.rspContent != null) {
                addr[1] = result.rspContent.replace("\n", "").trim();
            }
        }
        AcsConfig.nativeWriteString(3, "internalAddr", addr[0]);
        AcsConfig.nativeWriteString(3, "externalAddr", addr[1]);
    }
}
