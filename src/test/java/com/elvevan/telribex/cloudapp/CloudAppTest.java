package com.elvevan.telribex.cloudapp;

import android.Manifest;
import android.os.Bundle;

import com.elvevan.telribex.BackendTest;
import com.zallevan.client.api.CloudAppClient;

import org.junit.Before;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Cloud-app jobs: the host (the Cloud TV SDK) has granted storage and location, as its scan asks,
 * and listens to CloudAppClient's callback; each call it gets is kept as "name [args]".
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
        token = backend.createUser(PHONE, "secret1");
        CloudAppClient.setCallBack((CloudAppClient.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CloudAppClient.Callback.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + " " + Arrays.deepToString(args));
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
