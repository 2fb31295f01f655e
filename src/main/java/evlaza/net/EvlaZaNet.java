/*
 * Client for a cloud session service's HTTP API. It keeps the per-session Bundle, plus a static
 * environment and a cached proxy base URL shared by every instance. launch clears flags left by an
 * earlier session and forgets the cached proxy host. It then calls start directly, or first goes
 * through joinQueue or QueueManager token validation. Most calls follow the same chain:
 * buildRequest, addPosition, buildAuthHeaders, HttpHelper.get, checkResponse, then reading "data".
 * When proxying is on, getProxyAddress asks a route service through postJson for a replacement ip
 * and port. Request hosts and the session's stream address are then rewritten to it.
 */
package evlaza.net;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppEnv;
import com.zallevan.client.player.AcsTracer;
import com.zallevan.client.player.CloudAppClientInternal;
import com.telribex.client.exception.EvlaZaException;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.android.R;
import com.cylara.utils.AppContext;
import com.cylara.utils.DeviceHelper;
import com.cylara.utils.HttpHelper;
import com.cylara.utils.Log;
import com.elvevan.telribex.api.config.CommonConfig;

import app.player.ui.TelriBexClientInternal;
import app.prefs.AppUtils;
import app.cyvevia.AcsBridge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * env and proxyHost are static, so changing the environment or the cached host on one instance
 * affects all of them. sessionData belongs to each instance.
 */
public class EvlaZaNet {

    /**
     * Final and changed in place, so anyone holding the reference from getSessionData sees later
     * writes, such as the address and aport rewritten by replaceWithProxy.
     */
    public final Bundle sessionData = new Bundle();
    public static String proxyHost;
    public static CloudAppEnv env = CloudAppEnv.PRO_CLUSTER;

    /**
     * Clearing first keeps keys from a previous session out of the new one. Copying into the
     * existing Bundle keeps the final field and any shared reference to it valid.
     */
    public void setSessionData(Bundle bundle) {
        sessionData.clear();
        sessionData.putAll(bundle);
    }

    /**
     * Returns the live Bundle, not a snapshot; writes by queue and start logic show up here.
     */
    public Bundle getSessionData() {
        return sessionData;
    }

    //本地环境不走代理，其他环境按代理开关决定
    public final boolean isProxyEnabled() {
        // LOCAL never proxies. Otherwise a session whose "from" is "telribex" follows
        // TelriBexClientInternal.ready and any other follows
        // CloudAppClientInternal.proxyEnabled. sessionData is final, so its null check always
        // passes.
        boolean proxyEnabled = CloudAppEnv.LOCAL != env
                && (sessionData != null && TextUtils.equals("telribex", sessionData.getString("from")) ? TelriBexClientInternal.ready.get() : CloudAppClientInternal.proxyEnabled.get());
        return proxyEnabled;
    }

    /**
     * The cached proxyHost was resolved from the old environment's host resources, so it is
     * dropped and rebuilt on the next buildRequest.
     */
    public static void setEnv(CloudAppEnv env) {
        EvlaZaNet.env = env;
        proxyHost = null;
        Log.info(TAG, String.format("setEnv mEnv is %s", EvlaZaNet.env));
    }

    /**
     * The secret key goes to HttpHelper before any request is built. The four flags are reset so
     * state set during a previous session does not carry over. The proxy host is cleared so the
     * first request re-checks the current proxy switch.
     */
    public void launch(Context context) throws EvlaZaException, IOException, JSONException {
        String secretKey = sessionData.getString("secretKey");
        HttpHelper.setSecretKey(secretKey);
        CloudAppClientInternal.failureReported.set(false);
        CloudAppClientInternal.callbackInvoked.set(false);
        TelriBexClientInternal.errorReported.set(false);
        TelriBexClientInternal.exitReported.set(false);
        resetProxyHost();
        AcsTracer.getInstance().startSession(sessionData);
        String queueToken = sessionData.getString("queueToken");
        Log.info(TAG, "queueToken == " + queueToken);
        // useQueue defaults to true when absent. When it is false, queueToken is blanked so start
        // leaves the queueToken parameter out, because start only sends non-empty values.
        if (!sessionData.getBoolean("useQueue", true)) {
            sessionData.putString("queueToken", "");
            start(context);
        } else {
            // With queueing on, an empty token means this client has no place yet and must join. A
            // stored token is handed to QueueManager to be checked instead.
            if (TextUtils.isEmpty(queueToken)) {
                joinQueue(context, sessionData);
            } else {
                QueueManager.getInstance().validateQueueToken(sessionData);
            }
        }
    }

    private static final String TAG = "EvlaZaNet";

    public final HttpHelper.HttpRequest buildRequest(Context context, String url) throws EvlaZaException, IOException, JSONException {
        if (env == null) {
            env = CloudAppEnv.PRO_CLUSTER;
        }
        int hostResId = AppUtils.getStringResId(context, "access_url_" + env.getValue());
        if (hostResId == 0) {
            hostResId = R.string.access_url_pro_cluster;
        }
        Log.info(TAG, String.format("getHost mEnv is %s", env));
        // CommonConfig.serverUrl is applied before proxy resolution, so resolveProxyHost sees the
        // final host text.
        String host = CommonConfig.serverUrl(context.getString(hostResId));
        if (env == null) {
            env = CloudAppEnv.PRO_CLUSTER;
        }
        int appResId = AppUtils.getStringResId(context, "access_app_" + env.getValue());
        if (appResId == 0) {
            appResId = R.string.access_app_pro_cluster;
        }
        Log.info(TAG, String.format("getApp mEnv is %s", env));
        String app = context.getString(appResId);
        // Resolution happens only once per cache lifetime. Later requests reuse the static value
        // even if the proxy switch changes, until launch or setEnv clears it.
        if (TextUtils.isEmpty(proxyHost)) {
            proxyHost = resolveProxyHost(context, host);
        }
        Log.info(TAG, String.format("getHttpRequest mProxyHost is %s", proxyHost));
        HttpHelper.HttpRequest httpRequest = new HttpHelper.HttpRequest(proxyHost + app + "/" + url, 20000);
        // Every request starts with these two fixed parameters. Callers add their own entries to
        // the same map afterwards.
        httpRequest.params = new HashMap<String, String>();
        httpRequest.params.put("devType", "android-sdk");
        httpRequest.params.put("authFeature", "cloudapp-phone");
        return httpRequest;
    }

    public final String resolveProxyHost(Context context, String host) throws EvlaZaException, IOException, JSONException {
        String newHost = host;
        if (isProxyEnabled()) {
            String replacedHost = host.replace("https://", "").replace("http://", "").replace("/", "");
            Log.info(TAG, "origin host is " + replacedHost);
            // isCustomized is false here, so this lookup does not publish the proxy port group to
            // CloudAppClientInternal.
            JSONObject proxyAddress = getProxyAddress(context, replacedHost, 80, false);
            String proxyIp = proxyAddress.optString("proxyIp");
            int proxyPort = proxyAddress.optInt("proxyPort");
            newHost = new StringBuilder("http://")
                    .append(proxyIp)
                    .append(":")
                    .append(proxyPort)
                    .append("/")
                    .toString();
        }
        return newHost;
    }

    /**
     * Runs after fillSessionFromJson has stored address and aport. It swaps both for the proxy's
     * values and sets vport to the proxy port plus one. Example: proxy port 7000 gives aport 7000
     * and vport 7001. A missing aport reads as -1 and is rejected with code 100000.
     */
    public void replaceWithProxy(Context context, Bundle sessionData) throws EvlaZaException, IOException, JSONException {
        if (!isProxyEnabled()) {
            return;
        }
        String address = sessionData.getString("address", "");
        int port = sessionData.getInt("aport", -1);
        if (TextUtils.isEmpty(address) || -1 == port) {
            String format = String.format("address is null or port invalid , address is %s and port is %s", address, port);
            android.util.Log.i(TAG, format);
            throw new EvlaZaException(100000, format);
        }
        // true makes getProxyAddress record the full list of proxy and destination ports for this
        // session.
        JSONObject proxyAddress = getProxyAddress(context, address, port, true);
        String newAddress = proxyAddress.optString("proxyIp");
        int newPort = proxyAddress.optInt("proxyPort");
        sessionData.putString("address", newAddress);
        sessionData.putInt("aport", newPort);
        sessionData.putInt("vport", newPort + 1);
    }

    /**
     * Posts {destinationIp, destinationPort} to the route host + route_app + api_route. It returns
     * {proxyIp, proxyPort} for the entry whose destinationPort equals destPort. Any error object,
     * missing list or missing match becomes EvlaZaException 110002.
     */
    public final JSONObject getProxyAddress(Context context, String destIp, int destPort, boolean isCustomized) throws EvlaZaException, IOException, JSONException {
        JSONObject addressObj = new JSONObject();
        addressObj.putOpt("destinationIp", destIp);
        addressObj.putOpt("destinationPort", destPort);
        StringBuilder stringBuilder = new StringBuilder();
        if (env == null) {
            env = CloudAppEnv.PRO_CLUSTER;
        }
        int hostResId = AppUtils.getStringResId(context, "route_env_url_" + env.getValue());
        if (hostResId == 0) {
            hostResId = R.string.route_env_url;
        }
        String host = CommonConfig.serverUrl(context.getString(hostResId));
        Log.info(TAG, String.format("getProxyHost mEnv is %s host is %s", env, host));
        String proxyUrl = stringBuilder.append(host)
                .append(context.getString(R.string.route_app))
                .toString()
                + context.getString(R.string.api_route);
        // postJson wraps the HTTP status and the raw body text. The body is therefore parsed a
        // second time from "data". A non-JSON or empty body makes that constructor throw
        // JSONException.
        JSONObject proxyRsp = postJson(proxyUrl, addressObj);
        Log.info(TAG, new StringBuilder("routeAddress == ")
                .append(proxyRsp.toString())
                .toString());
        JSONObject jsBody = new JSONObject(proxyRsp.optString("data"));
        JSONObject errA = jsBody.optJSONObject("error");
        if (errA != null) {
            // The server's message is shown together with the error object's code. The code
            // defaults to 100000 when the error object has none.
            throw new EvlaZaException(110002, jsBody.optString("message") + "\n" + AppContext.get().getString(R.string.append_status_code) + errA.optInt("code", 100000));
        }
        JSONArray jsonArray = jsBody.optJSONArray("data");
        if (null == jsonArray) {
            throw new EvlaZaException(110002, context.getResources().getString(R.string.no_proxy_info));
        }
        String replaceIp = null;
        int replacePort = -1;
        // Parallel arrays: index i holds entry i's proxy port and its destination port, narrowed
        // to short for CloudAppClientInternal.setProxyGroup.
        short[] proxyPorts = new short[5];
        short[] destProxyPorts = new short[5];
        int len = jsonArray.length();
        // Every entry is stored in the arrays, but only a matching destinationPort sets the
        // replacement. If several entries match, the last one wins.
        for (int i = 0; i < len; i++) {
            JSONObject proxyObj = jsonArray.optJSONObject(i);
            int destPt = proxyObj.optInt("destinationPort");
            int proxyPort = proxyObj.optInt("proxyPort", -1);
            proxyPorts[i] = (short) proxyPort;
            destProxyPorts[i] = (short) destPt;
            if (destPt == destPort) {
                replaceIp = proxyObj.optString("proxyIp");
                replacePort = proxyPort;
            }
        }
        // Either no entry matched destPort or the matching entry lacked proxyIp or proxyPort,
        // which defaults to -1.
        if (TextUtils.isEmpty(replaceIp) || -1 == replacePort) {
            throw new EvlaZaException(110002, context.getResources().getString(R.string.no_query_proxy_info));
        } else {
            Log.info(TAG, String.format("replace ip is %s , replace port is %s", replaceIp, replacePort));
        }
        JSONObject proxy = new JSONObject();
        proxy.putOpt("proxyIp", replaceIp);
        proxy.putOpt("proxyPort", replacePort);
        if (isCustomized) {
            CloudAppClientInternal.setProxyGroup(proxyPorts, destProxyPorts);
            Log.info(TAG, String.format("mProxyPorts is %s and mDestProxyPorts is %s", Arrays.toString(proxyPorts), Arrays.toString(destProxyPorts)));
        }
        return proxy;
    }

    /**
     * Sends pkg plus the optional parameters playerAccounts, boxId, sessionId, gameId and
     * queueToken, each only when non-empty. It then waits for the job, opens streaming, fills the
     * session from the response, and applies the proxy.
     */
    public void start(Context context) throws EvlaZaException, IOException, JSONException {
        String startUrl = context.getString(R.string.api_start);
        HttpHelper.HttpRequest requestStart = buildRequest(context, startUrl);
        String pkgName = sessionData.getString("pkgName");
        requestStart.params.put("pkg", pkgName);

        String playerAccounts = sessionData.getString("playerAccounts");
        if (!TextUtils.isEmpty(playerAccounts)) {
            requestStart.params.put("playerAccounts", playerAccounts);
        }
        String assignDevice = sessionData.getString("assign_device");
        String gameId = sessionData.getString("gameId");
        if (!TextUtils.isEmpty(assignDevice)) {
            requestStart.params.put("boxId", assignDevice);
        }
        String sessionId = sessionData.getString("session_id", "");
        if (!TextUtils.isEmpty(sessionId)) {
            requestStart.params.put("sessionId", sessionId);
        }
        if (!TextUtils.isEmpty(gameId)) {
            requestStart.params.put("gameId", gameId);
        }
        String startQueueToken = sessionData.getString("queueToken", "");
        if (!TextUtils.isEmpty(startQueueToken)) {
            requestStart.params.put("queueToken", startQueueToken);
        }
        addPosition(requestStart);
        requestStart.headers = buildAuthHeaders(sessionData);
        Log.info(TAG, sessionData.keySet().toString());
        // checkResponse throws on transport failure, a non-200 status, an empty body, a body code
        // other than 1, or a missing "data", so the parsing below can assume all of these are
        // present.
        HttpHelper.HttpResult httpResult = HttpHelper.get(requestStart);
        checkResponse(httpResult);
        JSONObject response = new JSONObject(httpResult.rspContent);
        String jobStatus = response.optString("jobStatus", "");
        JSONObject responseData = response.optJSONObject("data");
        String roomSession = responseData.optString("roomSession");
        int reconnectionFlag = response.optInt("reconnectionFlag", 0);
        // A jobStatus of "0" skips waiting, and any other value, including a missing one read as
        // "", does not. queryState is then called back to back until it returns true. An exception
        // from queryState ends the loop and start.
        if (!"0".equals(jobStatus)) {
            while (!queryState(context, roomSession, sessionData)) {
            }
        }
        // reconnectionFlag defaults to 0 when absent, so openStreaming runs unless the server
        // sends a nonzero flag.
        if (reconnectionFlag == 0) {
            Log.info(TAG, "reconnectionFlag === " + reconnectionFlag);
            openStreaming(context, roomSession, sessionData.getString("config"));
        }
        // The order matters. fillSessionFromJson writes address and aport, replaceWithProxy then
        // rewrites them, and the timer is initialised from the final Bundle.
        fillSessionFromJson(sessionData, response);
        replaceWithProxy(context, sessionData);
        ExpiredTimerManager.getInstance().init(sessionData);
    }

    public void resetProxyHost() {
        proxyHost = null;
    }

    /**
     * An empty pkgName is only logged, with no error. The quit response is never checked, and the
     * local queue index is set to 0 once HttpHelper.get returns.
     */
    public void quitQueue(Context context, Bundle bundle) throws EvlaZaException, IOException, JSONException {
        String pName = bundle.getString("pkgName", "");
        if (TextUtils.isEmpty(pName)) {
            Log.info(TAG, "package name is null");
            return;
        }
        String getQueueUrl = context.getString(R.string.api_queue_quit);
        HttpHelper.HttpRequest requestGetQueue = buildRequest(context, getQueueUrl);
        requestGetQueue.params.put("pkg", pName);
        addPosition(requestGetQueue);

        addUserPriority(requestGetQueue);

        requestGetQueue.headers = buildAuthHeaders(sessionData);
        HttpHelper.get(requestGetQueue);
        QueueManager.getInstance().setQueueIndex(0);
    }

    /**
     * checkResponse is not applied here. Any failure to parse the body gives false, while
     * exceptions from building or sending the request still reach the caller. The token is true
     * only when "data" reads as boolean true.
     */
    public boolean checkQueueToken(Context context, String queueToken) throws EvlaZaException, IOException, JSONException {
        String getQueueUrl = context.getString(R.string.api_queue_token_check);
        HttpHelper.HttpRequest requestGetQueue = buildRequest(context, getQueueUrl);
        requestGetQueue.params.put("queueToken", queueToken);
        requestGetQueue.params.put("pkg", sessionData.getString("pkgName", ""));
        AcsTracer.getInstance().setQueueToken(sessionData);
        addPosition(requestGetQueue);
        requestGetQueue.headers = buildAuthHeaders(sessionData);
        HttpHelper.HttpResult httpResult = HttpHelper.get(requestGetQueue);
        JSONObject data;
        try {
            data = new JSONObject(httpResult.rspContent);
            return data.optBoolean("data", false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same request as joinQueue but without a trace record. handleQueueResult gets false, so a
     * turn reached here is reported as not coming from a join.
     */
    public void getQueue(Context context, Bundle bundle) throws EvlaZaException, IOException, JSONException {
        String pName = bundle.getString("pkgName", "");
        if (TextUtils.isEmpty(pName)) {
            throw new EvlaZaException(100001, context.getString(R.string.empty_pkg_name));
        }
        String getQueueUrl = context.getString(R.string.api_queue_get);
        HttpHelper.HttpRequest requestGetQueue = buildRequest(context, getQueueUrl);
        requestGetQueue.params.put("pkg", pName);
        addPosition(requestGetQueue);

        addUserPriority(requestGetQueue);

        requestGetQueue.headers = buildAuthHeaders(sessionData);
        HttpHelper.HttpResult httpResult = HttpHelper.get(requestGetQueue);
        handleQueueResult(context, httpResult, false);
    }

    /**
     * The join is recorded in the tracer before the package name is checked, so an empty pkgName
     * still produces a trace entry before the 100001 exception.
     */
    public void joinQueue(Context context, Bundle bundle) throws EvlaZaException, IOException, JSONException {
        AcsTracer.getInstance().recordJoinQueue();
        String pName = bundle.getString("pkgName", "");
        if (TextUtils.isEmpty(pName)) {
            throw new EvlaZaException(100001, context.getString(R.string.empty_pkg_name));
        }
        String joinQueueUrl = context.getString(R.string.api_join_queue);
        HttpHelper.HttpRequest requestGetQueue = buildRequest(context, joinQueueUrl);
        requestGetQueue.params.put("pkg", pName);
        addPosition(requestGetQueue);

        addUserPriority(requestGetQueue);

        requestGetQueue.headers = buildAuthHeaders(sessionData);
        HttpHelper.HttpResult httpResult = HttpHelper.get(requestGetQueue);
        handleQueueResult(context, httpResult, true);
    }

    /**
     * As with quitQueue, an empty package name is only logged and the server's reply is ignored.
     */
    public void refuseQueue(Context context, Bundle bundle) throws EvlaZaException, IOException, JSONException {
        AcsTracer.getInstance().recordRefusedTurn();
        String pName = bundle.getString("pkgName", "");
        if (TextUtils.isEmpty(pName)) {
            Log.info(TAG, "package name is null");
            return;
        }
        String refuseQueueUrl = context.getString(R.string.api_queue_refuse);
        HttpHelper.HttpRequest requestGetQueue = buildRequest(context, refuseQueueUrl);
        requestGetQueue.params.put("pkg", pName);
        addPosition(requestGetQueue);

        addUserPriority(requestGetQueue);

        requestGetQueue.headers = buildAuthHeaders(sessionData);
        HttpHelper.get(requestGetQueue);
    }

    /**
     * userPriority defaults to 0 and is sent as the decimal string "weightScore".
     */
    public final void addUserPriority(HttpHelper.HttpRequest requestGetQueue) {
        int userPriority = sessionData.getInt("userPriority", 0);
        requestGetQueue.params.put("weightScore", String.valueOf(userPriority));
    }

    /**
     * Requires a checked response whose data holds queueIndex. A missing index reads as -1 and is
     * rejected with 110002. The token is stored in QueueManager, sessionData and the tracer before
     * branching. Example: queueIndex 3 means still waiting, so pollQueue runs; queueIndex 0 means
     * it is this client's turn, so notifyQueueTurn runs with isJoinQueue.
     */
    public final void handleQueueResult(Context context, HttpHelper.HttpResult httpResult, boolean isJoinQueue) throws EvlaZaException, JSONException {
        checkResponse(httpResult);
        JSONObject response = new JSONObject(httpResult.rspContent);
        JSONObject data = response.optJSONObject("data");
        String optimalType = data.optString("optimalType");
        int queueIndex;
        try {
            queueIndex = data.optInt("queueIndex", -1);
        } catch (Exception e) {
            e.printStackTrace();
            queueIndex = -1;
        }
        if (-1 == queueIndex) {
            throw new EvlaZaException(110002, context.getString(R.string.queue_exception));
        }
        sessionData.putString("optimalType", optimalType);
        String queueToken = data.optString("queueToken");
        QueueManager.getInstance().setQueueToken(queueToken);
        QueueManager.getInstance().setQueueIndex(queueIndex);
        sessionData.putString("queueToken", queueToken);
        AcsTracer.getInstance().setQueueToken(sessionData);
        if (queueIndex > 0) {
            QueueManager.getInstance().pollQueue();
        } else {
            QueueManager.getInstance().notifyQueueTurn(sessionData, isJoinQueue);
        }
    }

    /**
     * Throws RuntimeException, not EvlaZaException, when code is not 1. The "sdk" object is
     * used when present, otherwise "data" itself.
     */
    public static void fillSessionFromJson(Bundle bundle, JSONObject jsonObject) throws JSONException {
        // getInt throws JSONException when "code" is absent; the code must equal 1 exactly.
        int code = jsonObject.getInt("code");
        if (1 != code) {
            throw new RuntimeException(jsonObject.getString("message"));
        }
        JSONObject data = jsonObject.getJSONObject("data");
        JSONObject sdkJson = data.optJSONObject("sdk");
        if (sdkJson == null) {
            sdkJson = data;
        }
        // An empty roomPlayerSession falls back to "token" read from data itself, not from the
        // "sdk" object.
        String token = sdkJson.optString("roomPlayerSession");
        if (TextUtils.isEmpty(token)) {
            token = data.optString("token");
        }
        bundle.putString("token", token);
        bundle.putString("roomSession", sdkJson.optString("roomSession"));
        JSONObject externalJson = sdkJson.optJSONObject("external");
        int maxTrialTime = sdkJson.optInt("maxTrialTime", -1);
        if (-1 != maxTrialTime) {
            bundle.putInt("maxTrialTime", maxTrialTime);
        }
        String address = null;
        int aport = 0;
        int atype = 0;
        // Defaults when there is no "external" object are a null address and zero ports. A zero
        // aport then forces the internal fallback below.
        if (null != externalJson) {
            address = externalJson.optString("address");
            aport = externalJson.optInt("aport", 0);
            atype = externalJson.optInt("atype", 0);
        }
        // Falls back to "internal" when the external address is empty or aport is 0. Example:
        // external {address "", aport 5000} still falls back because the address is empty.
        if ((address != null && address.isEmpty()) || 0 == aport) {
            // When falling back, "internal" must exist, because getJSONObject throws JSONException
            // if it is missing.
            JSONObject internalJson = sdkJson.getJSONObject("internal");
            if (null != internalJson) {
                address = internalJson.optString("address");
                aport = internalJson.optInt("aport", 0);
                atype = internalJson.optInt("atype", 0);
            }
        }
        bundle.putString("address", address);
        bundle.putInt("aport", aport);
        bundle.putInt("atype", atype);
        // buildDevice is always written, as "" when absent, so a stale value from an earlier
        // session is replaced.
        bundle.putString("buildDevice", sdkJson.optString("buildDevice", ""));
    }

    /**
     * Grants rights to a visitor. After checkResponse, the result is true only when "data" reads
     * as boolean true. A parse failure is swallowed as false. kickAllUsers, kickUser,
     * acquireControl, auditControl and countermandControl end the same way.
     */
    public boolean grantControl(Context context, String visitorUid, String rights) throws EvlaZaException, IOException, JSONException {
        String grantCtrlUrl = context.getString(R.string.api_grant_ctrl);
        HttpHelper.HttpRequest requestGrantCtrl = buildRequest(context, grantCtrlUrl);
        requestGrantCtrl.params.put("visitorUid", visitorUid);
        requestGrantCtrl.params.put("rights", rights);
        addPosition(requestGrantCtrl);

        requestGrantCtrl.headers = buildAuthHeaders(sessionData);
        HttpHelper.HttpResult httpResult = HttpHelper.get(requestGrantCtrl);
        checkResponse(httpResult);
        JSONObject json;
        boolean result;
        try {
            json = new JSONObject(httpResult.rspContent);
            result = json.optBoolean("data", false);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public boolean kickAllUsers(Context context) throws EvlaZaException, IOException, JSONException {
        String kickAllUrl = context.getString(R.string.api_kick_all_users);
        HttpHelper.HttpRequest kickAllReq = buildRequest(context, kickAllUrl);
        // This client's own native slot token identifies it as the master whose visitors are
        // removed.
        kickAllReq.params.put("masterUid", EvlaZa.nativeSlotinfo().token);
        addPosition(kickAllReq);
        kickAllReq.headers = buildAuthHeaders(sessionData);
        HttpHelper.HttpResult httpResult = HttpHelper.get(kickAllReq);
        checkResponse(httpResult);
        JSONObject json;
        boolean result;
        try {
            json = new JSONObject(httpResult.rspContent);
            result = json.optBoolean("data", false);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public boolean kickUser(Context context, String visitorUid) throws EvlaZaException, IOException, JSONException {
        String kickUserUrl = context.getString(R.string.api_kick_user);
        HttpHelper.HttpRequest kickUserReq = buildRequest(context, kickUserUrl);
        kickUserReq.params.put("visitorUid", String.valueOf(visitorUid));
        addPosition(kickUserReq);
        kickUserReq.headers = buildAuthHeaders(sessionData);
        HttpHelper.HttpResult httpResult = HttpHelper.get(kickUserReq);
        checkResponse(httpResult);
        JSONObject json;
        boolean result;
        try {
            json = new JSONObject(httpResult.rspContent);
            result = json.optBoolean("data", false);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Requests rights from an owner. This client's slot token is the applicant, userToken is the
     * auditor, and masterToken is the rights owner.
     */
    public boolean acquireControl(Context context, String userToken, String rights, String masterToken) throws EvlaZaException, IOException, JSONException {
        String acquireCtrUrl = context.getString(R.string.api_acquire_ctr);
        HttpHelper.HttpRequest acquireCtrRequest = buildRequest(context, acquireCtrUrl);
        acquireCtrRequest.params.put("applyToken", EvlaZa.nativeSlotinfo().token);
        acquireCtrRequest.params.put("auditToken", userToken);
        acquireCtrRequest.params.put("rightOwner", masterToken);
        acquireCtrRequest.params.put("rights", rights);
        addPosition(acquireCtrRequest);
        acquireCtrRequest.headers = buildAuthHeaders(sessionData);
        HttpHelper.HttpResult httpResult = HttpHelper.get(acquireCtrRequest);
        checkResponse(httpResult);
        JSONObject json;
        boolean result;
        try {
            json = new JSONObject(httpResult.rspContent);
            result = json.optBoolean("data", false);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * The roles are the reverse of acquireControl. userToken is the applicant and this client's
     * slot token is the auditor. auditResult goes out as its decimal string.
     */
    public boolean auditControl(Context context, String userToken, String rights, int auditResult, String masterToken) throws EvlaZaException, IOException, JSONException {
        String auditCtrUrl = context.getString(R.string.api_ctrl_audit);
        HttpHelper.HttpRequest auditCtrl = buildRequest(context, auditCtrUrl);
        auditCtrl.params.put("applyToken", userToken);
        auditCtrl.params.put("auditToken", EvlaZa.nativeSlotinfo().token);
        auditCtrl.params.put("rights", rights);
        auditCtrl.params.put("auditStatus", String.valueOf(auditResult));
        auditCtrl.params.put("rightOwner", masterToken);
        addPosition(auditCtrl);
        auditCtrl.headers = buildAuthHeaders(sessionData);
        HttpHelper.HttpResult httpResult = HttpHelper.get(auditCtrl);
        checkResponse(httpResult);
        JSONObject json;
        boolean result;
        try {
            json = new JSONObject(httpResult.rspContent);
            result = json.optBoolean("data", false);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Takes back rights from a visitor. Apart from the endpoint and the absence of rights checks,
     * it is built like grantControl.
     */
    public boolean countermandControl(Context context, String visitorUid, String rights) throws EvlaZaException, IOException, JSONException {
        String grantCtrlUrl = context.getString(R.string.api_countermand_ctrl);
        HttpHelper.HttpRequest requestCountermandCtrl = buildRequest(context, grantCtrlUrl);
        requestCountermandCtrl.params.put("visitorUid", String.valueOf(visitorUid));
        requestCountermandCtrl.params.put("rights", rights);
        addPosition(requestCountermandCtrl);
        requestCountermandCtrl.headers = buildAuthHeaders(sessionData);
        HttpHelper.HttpResult httpResult = HttpHelper.get(requestCountermandCtrl);
        checkResponse(httpResult);
        JSONObject json;
        boolean result;
        try {
            json = new JSONObject(httpResult.rspContent);
            result = json.optBoolean("data", false);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Uses a position cached in sessionData if there is one. Otherwise it sends "0.00,0.00" and
     * replaces it with the last known fix of the first provider in getAllProviders order that has
     * one. That fix is cached so later requests skip the lookup. Locale.US keeps the decimal point
     * a dot. Example: longitude 116.404 and latitude 39.906 give "116.40,39.91", longitude first.
     */
    public final void addPosition(HttpHelper.HttpRequest httpRequest) {
        String position = sessionData.getString("position");
        if (TextUtils.isEmpty(position)) {
            httpRequest.params.put("position", "0.00,0.00");
            try {
                LocationManager locationManager = AcsBridge.getLocationManager();
                for (String provider : locationManager.getAllProviders()) {
                    Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
                    if (null != lastKnownLocation) {
                        position = String.format(Locale.US, "%.2f,%.2f", lastKnownLocation.getLongitude(), lastKnownLocation.getLatitude());
                        sessionData.putString("position", position);
                        httpRequest.params.put("position", position);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            httpRequest.params.put("position", position);
        }
    }

    /**
     * Sent as a POST with form-encoded parameters, and the response is not checked. frameAspect is
     * always included. config, iptvorott and app_params are sent only when non-empty. app_extras
     * must be JSON text, or the JSONObject constructor throws JSONException.
     */
    public void openStreaming(Context context, String roomSession, String config) throws EvlaZaException, IOException, JSONException {
        String openStreamUrl = context.getString(R.string.api_open_streaming);
        HttpHelper.HttpRequest request = buildRequest(context, openStreamUrl);
        addPosition(request);

        request.headers = buildAuthHeaders(sessionData);
        request.params.put("roomSession", roomSession);
        String frameAspect = AppUtils.getAspectRatio();

        String iptvorott = sessionData.getString("iptvorott", "");
        String appExtras = sessionData.getString("app_extras", "");

        request.params.put("frameAspect", frameAspect);

        if (!TextUtils.isEmpty(config)) {
            request.params.put("config", config);
        }

        if (!TextUtils.isEmpty(iptvorott)) {
            Log.info(TAG, "iptvorott == " + iptvorott);
            request.params.put("iptvorott", iptvorott);
        }
        if (!TextUtils.isEmpty(appExtras)) {
            JSONObject extraJson = new JSONObject(appExtras);
            String appParams = extraJson.optString("app_params");
            if (!TextUtils.isEmpty(appParams)) {
                request.params.put("appParams", appParams);
            }
        }
        HttpHelper.post(request.url, request.timeout, request.headers, HttpHelper.buildParams(request.params, null));
    }

    /**
     * The trace host comes from "trace_url_" plus the env value, falling back to trace_url. When
     * proxying is on it is resolved through the route service for this call only, without touching
     * the cached proxyHost. The path is filled from the api_trace_upload format with an app name
     * and today's date as yyyy-MM-dd.
     */
    public int uploadTrace(Context context, JSONObject trace) throws EvlaZaException, IOException, JSONException {
        Log.info(TAG, new StringBuilder("uploadTrace thread is ")
                .append(Thread.currentThread().toString())
                .toString());
        if (env == null) {
            env = CloudAppEnv.PRO_CLUSTER;
        }
        int hostResId = AppUtils.getStringResId(context, "trace_url_" + env.getValue());
        if (hostResId == 0) {
            hostResId = R.string.trace_url;
        }
        Log.info(TAG, String.format("getTraceHost mEnv is %s", env));
        String grantCtrlUrl = CommonConfig.serverUrl(context.getString(hostResId));
        if (isProxyEnabled()) {
            grantCtrlUrl = resolveProxyHost(context, grantCtrlUrl);
        }
        String appName = "phone580";
        String format = "yyyy-MM-dd";
        String uploadUrl = grantCtrlUrl + String.format(context.getString(R.string.api_trace_upload), appName, new SimpleDateFormat(format).format(new Date()));
        JSONObject proxyRsp = postJson(uploadUrl, trace);
        Log.info(TAG, String.format("== uploadTrace ==  url is %s \n code is %s and  msg is %s", uploadUrl, proxyRsp.optInt("code"), proxyRsp.optString("data")));
        // The value is the HTTP status that postJson stored under "code", not a field of the
        // server's body.
        return proxyRsp.optInt("code", -1);
    }

    /**
     * Both flags default to false when the session Bundle lacks the key.
     */
    public boolean isCustomized() {
        return getSessionData().getBoolean("customize", false);
    }

    public boolean isFastLaunch() {
        return getSessionData().getBoolean("fastLaunch", false);
    }

    public final Map<String, String> buildAuthHeaders(Bundle args) {
        return buildHeaders(args, "ACCESS_TOKEN");
    }

    /**
     * The access token goes under the given header name, "" when absent. phone_id uses userId, or
     * the device uid from DeviceHelper when userId is empty. os is fixed to "android".
     */
    public final Map<String, String> buildHeaders(Bundle args, String tokenKey) {
        Map<String, String> headers = new HashMap<>();
        headers.put(tokenKey, args.getString("accessToken", ""));
        String uid = args.getString("userId", "");
        headers.put("phone_id", TextUtils.isEmpty(uid) ? DeviceHelper.getUid() : uid);
        headers.put("os", "android");
        return headers;
    }

    /**
     * Checks run in order, each with its own code. A null result or status -1 gives 110000. Any
     * status other than 200 gives 110001. An empty body gives 110002, and so does a body whose
     * "code" text is not "1". A missing "data", or a data value that is the string "null", also
     * gives 110002. Comparing text lets both numeric 1 and string "1" pass.
     */
    public final void checkResponse(HttpHelper.HttpResult httpResult) throws EvlaZaException, JSONException {
        if (null == httpResult || -1 == httpResult.rspCode) {
            throw new EvlaZaException(110000, AppContext.get().getString(R.string.connect_fail));
        }
        if (200 != httpResult.rspCode) {
            throw new EvlaZaException(110001, AppContext.get().getString(R.string.connect_error) + '\n' + AppContext.get().getString(R.string.append_status_code) + httpResult.rspCode);
        }
        if (TextUtils.isEmpty(httpResult.rspContent)) {
            throw new EvlaZaException(110002, AppContext.get().getString(R.string.response_empty_content));
        }
        JSONObject json = new JSONObject(httpResult.rspContent);
        int code = 1;
        if (!String.valueOf(code).equals(json.optString("code"))) {
            throw new EvlaZaException(110002, json.optString("message") + '\n' + AppContext.get().getString(R.string.append_status_code) + json.optString("code"));
        }
        Object obj = json.opt("data");
        if (null == obj || "null".equals(obj)) {
            throw new EvlaZaException(110002, AppContext.get().getString(R.string.response_empty_data));
        }
    }

    /**
     * Returns true only when the string form of "data" is "true", whether the server sends a
     * boolean or a string. start polls this until it does.
     */
    public boolean queryState(Context context, String roomSession, Bundle args) throws EvlaZaException, IOException, JSONException {
        String screenShotUrl = context.getString(R.string.api_state_query);
        HttpHelper.HttpRequest request = buildRequest(context, screenShotUrl);
        request.params.put("roomSession", roomSession);
        addPosition(request);
        request.headers = buildHeaders(args, "ACCESS_TOKEN");
        HttpHelper.HttpResult httpResult = HttpHelper.get(request);
        checkResponse(httpResult);
        JSONObject json = new JSONObject(httpResult.rspContent);
        String dataStr = json.optString("data", "false");
        return "true".equals(dataStr);
    }

    /**
     * Same shape as queryState, against the batch storage endpoint, with the same "true" test on
     * "data".
     */
    public boolean queryBatchStorage(Context context, String roomSession, Bundle args) throws EvlaZaException, IOException, JSONException {
        String appBackupFileUrl = context.getString(R.string.api_batchStorage);
        HttpHelper.HttpRequest request = buildRequest(context, appBackupFileUrl);
        request.params.put("roomSession", roomSession);
        addPosition(request);
        request.headers = buildHeaders(args, "ACCESS_TOKEN");
        HttpHelper.HttpResult httpResult = HttpHelper.get(request);
        checkResponse(httpResult);
        JSONObject json = new JSONObject(httpResult.rspContent);
        String dataStr = json.optString("data", "false");
        return "true".equals(dataStr);
    }

    /**
     * pkgName and appBackupFileRestorePath must both be non-empty, but only pkg and position are
     * sent. The parameters are encoded by HttpHelper.buildParams with the session's secret key and
     * appended to the URL as a query string. The headers come from this.sessionData rather than
     * args. The raw body is returned after checkResponse.
     */
    public String downloadBackupFiles(Context context, Bundle args) throws EvlaZaException, IOException, JSONException {
        String pName = args.getString("pkgName", "");
        String restorePath = args.getString("appBackupFileRestorePath", "");
        if (TextUtils.isEmpty(pName)) {
            throw new EvlaZaException(100001, context.getString(R.string.empty_pkg_name));
        }
        if (TextUtils.isEmpty(restorePath)) {
            throw new EvlaZaException(100001, context.getString(R.string.empty_restore_path));
        }
        String appBackupFileUrl = context.getString(R.string.api_download_backup_files);
        HttpHelper.HttpRequest requestGetRestore = buildRequest(context, appBackupFileUrl);
        requestGetRestore.params.put("pkg", pName);
        addPosition(requestGetRestore);
        String secretKey = args.getString("secretKey");
        String paramStr = HttpHelper.buildParams(requestGetRestore.params, secretKey);
        String requestUrl = requestGetRestore.url;
        int timeout = 20000;
        HttpHelper.HttpRequest requestFiles = new HttpHelper.HttpRequest(requestUrl + '?' + paramStr, timeout);
        requestFiles.headers = buildHeaders(this.sessionData, "ACCESS_TOKEN");
        HttpHelper.HttpResult httpResultFiles = HttpHelper.get(requestFiles);
        checkResponse(httpResultFiles);

        return httpResultFiles.rspContent;
    }

    /**
     * Needs roomSession already in sessionData. It repeats start's tail of streaming, filling and
     * proxying, without queue parameters, state polling or timer setup.
     */
    public void joinRoom(Context context) throws EvlaZaException, IOException, JSONException {
        String joinUrl = context.getString(R.string.api_join);
        HttpHelper.HttpRequest request = buildRequest(context, joinUrl);
        String roomSession = sessionData.getString("roomSession");
        request.params.put("roomSession", roomSession);
        request.headers = buildAuthHeaders(sessionData);
        HttpHelper.HttpResult httpResult = HttpHelper.get(request);
        checkResponse(httpResult);
        JSONObject response = new JSONObject(httpResult.rspContent);
        int reconnectionFlag = response.optInt("reconnectionFlag", 0);
        if (reconnectionFlag == 0) {
            openStreaming(context, roomSession, sessionData.getString("config"));
        }
        fillSessionFromJson(sessionData, response);
        replaceWithProxy(context, sessionData);
    }

    /**
     * Returns {code: HTTP status, data: body text} instead of throwing on error statuses. Only
     * connection or I/O failures and a malformed URL raise exceptions. Connect and read timeouts
     * are 20000 ms each.
     */
    public static JSONObject postJson(String uriAPI, JSONObject json) throws IOException, JSONException {
        HttpURLConnection conn = null;
        Log.info(TAG, String.format("postJson url is %s and json is %s", uriAPI, json));
        URL url = new URL(uriAPI);
        conn = (HttpURLConnection) url.openConnection();
        // 设置连接主机超时时间，单位：毫秒
        int connectTimeout = 20000;
        conn.setConnectTimeout(connectTimeout);
        // 设置从主机读取数据超时，单位：毫秒
        int readTimeout = 20000;
        conn.setReadTimeout(readTimeout);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Accept", "application/json");
        conn.setRequestProperty("Charset", "UTF-8");

        conn.setDoOutput(true);
        conn.setDoInput(true);

        conn.connect();
        try {
            OutputStream out = conn.getOutputStream();
            try {
                // 注意编码格式，发送出去的字符串会根据这里的编码读取
                out.write(json.toString().getBytes("UTF-8"));

                // 刷新
                out.flush();
            } finally {
                out.close();
            }
            // 返回状态码
            int code = conn.getResponseCode();

            Log.info(TAG, "postJson responseCode is " + code);
            // 将流中的数据转化成字符串

            InputStream input = null;
            // getInputStream throws for error statuses, so the error stream is used instead. If
            // both are null, the body stays "".
            try {
                input = conn.getInputStream();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null == input) {
                input = conn.getErrorStream();
            }
            String resultData = "";
            if (null != input) {
                // 接收服务器返回的数据
                BufferedReader bis = new BufferedReader(new InputStreamReader(input));
                try {
                    String line;
                    // readLine drops line terminators, so multi-line bodies are joined without
                    // separators. JSON parsing of the result is unaffected.
                    while ((line = bis.readLine()) != null) {
                        resultData = resultData + line;
                    }
                } finally {
                    bis.close();
                }
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("code", code);
            jsonObject.putOpt("data", resultData);
            return jsonObject;
        } finally {
            // Runs after success or failure so the connection is always released.
            conn.disconnect(); // 断开连接
        }
    }
}
