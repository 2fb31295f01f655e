package com.elvevan.telribex.cloudapp;

import android.Manifest;
import android.os.Bundle;

import com.elvevan.telribex.BackendTest;
import com.huawei.cloud.tvsdk.ui.activity.InviteDeviceActivity;
import com.zallevan.client.api.CloudAppClient;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Cloud-app jobs: the host (the Cloud TV SDK) shows its own screen (a player opened without one is
 * closed at once), has granted storage and location, as its scan asks, and listens to CloudAppClient's callback; each call it gets is kept as "name [args]", and a
 * failure stops the client, as the SDK's callback does.
 */
public abstract class CloudAppTest extends BackendTest {
    protected static final String PHONE = "13900000001";
    protected static final String PKG = "com.example.game";
    protected final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    protected String token;

    @Before
    public void host() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(InviteDeviceActivity.class).setup();
        token = backend.createUser(PHONE, "secret1");
        CloudAppClient.setCallBack((CloudAppClient.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CloudAppClient.Callback.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + " " + Arrays.deepToString(args));
                    if (method.getName().equals("onFailure")) {
                        CloudAppClient.stop();
                    }
                    return null;
                }));
    }

    /** What the SDK's scan passes to CloudAppClient.start. */
    protected Bundle options(boolean useQueue) {
        Bundle options = new Bundle();
        options.putString("pkgName", PKG);
        options.putString("accessToken", token);
        options.putString("userId", backend.user(PHONE).userId);
        options.putBoolean("useQueue", useQueue);
        return options;
    }

    protected boolean called(String prefix) {
        synchronized (calls) {
            return calls.stream().anyMatch(call -> call.startsWith(prefix));
        }
    }
}
