package host;

import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's cloud-phone session endpoints (part of BackendServer's stand-in for the
 * cloud-phone service): the player screen's keep-alive, which tells whether the user may still use
 * the phone (1: it is theirs and not expired, 0: not). The keep-alives each phone got are counted.
 */
public class SessionEndpoints {

    /** Keep-alives received, by phone id. */
    public final Map<String, Integer> keepAlives = new ConcurrentHashMap<>();

    SessionEndpoints(BackendServer backend) {
        // Body: CommitInfo {phoneId}. data: 1 the session may go on, 0 it may not.
        backend.handle("use/instance/keepalive", call -> {
            String phoneId = call.string("phoneId");
            keepAlives.merge(String.valueOf(phoneId), 1, Integer::sum);
            for (BackendServer.CloudPhone phone : backend.userOf(call).phones) {
                if (phone.phoneId.equals(phoneId)) {
                    return new JsonPrimitive(phone.expireTime > System.currentTimeMillis() ? 1 : 0);
                }
            }
            return new JsonPrimitive(0);
        });
    }
}
