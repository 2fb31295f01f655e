/*
 * Builds HTTP header maps for requests and the request id they carry. Each map has an XML content
 * type, the device-info value from Constant, an optional token and a RequestId. Login headers
 * carry no token, while post headers take the current user's account and token. The request id is
 * a yyyyMMddHHmmss timestamp followed by 5 to 8 random letters or digits. Both parts are kept in
 * shared preferences and reused until 30 minutes have passed since the stored time.
 */
package com.huawei.cloud.tvsdk.util;

import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.manager.SdkAccountManager;
import com.huawei.cloud.tvsdk.net.data.UserInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CommonUtil {

    private static final String CONTENT_TYPE = "Content-Type";

    private static final String REQUEST_ID = "RequestId";

    private static final String X_DEVICE_INFO = "x-DeviceInfo";

    private static final String TOKEN = "token";

    private static final String KEY_DATE = "key_date";
    private static final String KEY_RANDOM = "key_random";
    private static final String TIME_YMDHMS = "yyyyMMddHHmmss";
    private static final String BASE_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * 构建请求header
     *
     * @return
     */
    public static Map<String, String> constructFamilyHeader(String cloudClientId, String cloudClientToken) {
        return constructXMLHeaderWithID(cloudClientId, cloudClientToken);
    }

    public static Map<String, String> constructXMLHeaderWithID(String cloudClientId, String cloudClientToken) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put(CONTENT_TYPE, "text/xml;charset=UTF-8");
        headerMap.put(X_DEVICE_INFO, Constant.xDeviceInfo);
        // With a null token, as in the login headers, the token header is left out rather than
        // sent empty.
        if (cloudClientToken != null) {
            headerMap.put(TOKEN, cloudClientToken);
        }
        headerMap.put(REQUEST_ID, getRequestId());
        return headerMap;
    }

    /**
     * 获取登录时的header
     *
     * @return
     */
    public static Map<String, String> getLoginHeaders() {
        return constructFamilyHeader(null, null);
    }

    /**
     * 直接获取参数
     *
     * @return
     */
    public static Map<String, String> getPostHeaders() {
        UserInfo userInfo = SdkAccountManager.getUserInfo();
        return constructFamilyHeader(userInfo.getAccount(), userInfo.getToken());
    }

    /**
     * 根据参数生成指定长度的随机字符串
     *
     * @param counts 生成长度
     */
    public static String getRandom(int counts) {
        StringBuilder random5 = new StringBuilder();
        Random rd = new Random();
        for (int i = 0; i < counts; i++) {
            // Each character is drawn uniformly from the 62 letters and digits. A count of 0 or
            // less returns an empty string.
            random5.append(BASE_STRING.charAt(rd.nextInt(BASE_STRING.length())));
        }
        return random5.toString();
    }

    public static int getRandom5and8() {
        Random random = new Random();
        // Draws 0 to 9 and retries until the value falls in 5..8, so each of the four lengths is
        // equally likely. Each draw succeeds with probability 4 in 10.
        int result = random.nextInt(10);
        if (result >= 5 && result <= 8) {
            return result;
        }
        return getRandom5and8();
    }

    /**
     * 获取requestId，超过30分钟或随机串为空时重新生成
     *
     * @return
     */
    public static String getRequestId() {
        String oldDate = SharePreferencesUtil.getString(KEY_DATE, "");
        String oldRandom = SharePreferencesUtil.getString(KEY_RANDOM, "");
        // A new pair is made when the stored time is missing or over 30 minutes old, or when the
        // random part is empty. Otherwise the stored pair is returned, so requests within the
        // window share one id.
        if (is30minutes(oldDate) || StringUtil.isNullOrEmpty(oldRandom)) {
            String date = DateUtil.getCurrentDate(TIME_YMDHMS);
            // Date and random part are stored separately so the date alone can be checked for age
            // on the next call.
            SharePreferencesUtil.putString(KEY_DATE, date);
            String random = getRequestRandom();
            SharePreferencesUtil.putString(KEY_RANDOM, random);
            return date + random;
        } else {
            return oldDate + oldRandom;
        }
    }

    public static String getRequestRandom() {
        return getRandom(getRandom5and8());
    }

    /**
     * 判断上一个时间和当前时间是否相差30分钟
     *
     * @param date
     * @return
     */
    public static boolean is30minutes(String date) {
        if (StringUtil.isNullOrEmpty(date)) {
            return true;
        }
        long differmins;
        boolean isThanHalfHour;
        Date currentDate = new Date();
        Date getDate = DateUtil.getDateFromString(date, TIME_YMDHMS);
        long currentMin = currentDate.getTime();
        // 1800000 ms is 30 minutes, so the result is true only when now is strictly later than the
        // stored time plus 30 minutes. A time stored exactly 30 minutes ago gives a difference of
        // 0 and the id is still reused; one second later this returns true.
        long lDate = getDate.getTime() + 1800000L;
        differmins = currentMin - lDate;
        isThanHalfHour = differmins <= 0;
        return !isThanHalfHour;
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object obj) {
        return (T) obj;
    }
}
