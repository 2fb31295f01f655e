/*
 * Mutable global configuration for the network layer: the current SdkEnv, the base URL derived
 * from it, full endpoint URLs in ApiUrl, request header fields, QR code type strings and server
 * response codes. Class initialisation builds the base URL from the default ENV_PRO. ApiUrl's
 * entries are built from BASE_URL when that nested class is first used. reInitUrls recomputes all
 * of them after SDK_ENV changes. These are plain stored strings, so any caller that copied one
 * before reInitUrls keeps the older value.
 */
package com.huawei.cloud.tvsdk.base;

import com.elvevan.telribex.api.config.CommonConfig;

/**
 * 常量
 */
public class Constant {


    /**
     * 固定值
     */
    public static final String APP_TEST_URL = "http://test.example/telribex/";     //测试环境
    public static final String APP_FORMAL_URL = "https://prod.example/telribex/";    //生产环境(默认)
    public static final String APP_SIT_URL = "http://203.0.113.10:2021/telribex/";    //sit环境

    /**
     * 环境，默认生产环境
     */
    public static SdkEnv SDK_ENV = SdkEnv.ENV_PRO;

    /**
     * 接口类型标志
     */
    public static String APP_BASE_URL = CommonConfig.serverUrl(
            SDK_ENV == SdkEnv.ENV_PRO ? APP_FORMAL_URL : (SDK_ENV == SdkEnv.ENV_SIT ? APP_SIT_URL : APP_TEST_URL));


    /**
     * Static fields initialise in textual order, so this copy sees APP_BASE_URL already computed
     * from SDK_ENV. The ApiUrl entries concatenate onto BASE_URL rather than APP_BASE_URL.
     */
    public static String BASE_URL = APP_BASE_URL;

    /**
     * Bugly的appID
     */
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * 用户信息字段
     */
    public static String xChannelName = "cloudTV";
    /**
     * Stays empty until SdkApplication's config step fills it from the device's hardware info.
     */
    public static String xDeviceInfo = "";
    public static String xChannelVersion = "1.1.1";

    /**
     * 判断带参和不带参url
     */
    public static String invitation_url = "";

    /**
     * 判断带提参和不带参url
     */
    public static String family_url = "";

    /**
     * 流式小屏交互测试环境标识 true是测试
     */
    public static boolean cp_screen_interact_test_env_flag = true;

    /**
     * 二维码类型
     */
    public static final String QRCODE_TYPE_FAMILY = "family";//邀请家庭成员
    public static final String QRCODE_TYPE_DEVICE = "device";//邀请加入共享设备
    public static final String QRCODE_TYPE_INTERACT = "interact";//流式交互
    public static final String QRCODE_TYPE_DEVICE_BOX = "device_box";//邀请加入共享设备-盒子分享二维码
    public static final String QRCODE_TYPE_DEVICE_PHONE = "device_phone";//邀请加入共享设备-手机分享二维码
    public static final String QRCODE_TYPE_INTERACT_TV = "interact_tv";//流式交互，TV模式
    public static final String QRCODE_TYPE_INTERACT_PHONE = "interact_phone"; // 流式交互，小屏模式
    public static final String QRCODE_TYPE_INTERACT_TV_SUB_APP = "interact_tv_sub_app";//流式交互，TV子应用

    /**
     * 按当前环境重新生成接口地址
     */
    public static void reInitUrls() {
        // This is the same choice as the field initialiser. ENV_PRO selects the formal URL,
        // ENV_SIT the SIT URL, and anything else, including ENV_TEST and null, the test URL. The
        // result of CommonConfig.serverUrl on that string becomes the base.
        APP_BASE_URL = CommonConfig.serverUrl(
                SDK_ENV == SdkEnv.ENV_PRO ? APP_FORMAL_URL : (SDK_ENV == SdkEnv.ENV_SIT ? APP_SIT_URL : APP_TEST_URL));
        // BASE_URL has to be updated before the lines below, because each of them appends a path
        // to it.
        BASE_URL = APP_BASE_URL;
        // Each path here must match its ApiUrl initialiser. An endpoint added to ApiUrl but not
        // here keeps whatever base was current when ApiUrl first loaded. Example: after switching
        // to ENV_SIT, LOGIN_TAKE_PHONE becomes the new base followed by user/tokenValidate.
        ApiUrl.LOGIN_TAKE_PHONE = BASE_URL + "user/tokenValidate";
        ApiUrl.QUERY_FAMILY_LIST = BASE_URL + "family/manage/list";
        ApiUrl.CREATE_FAMILY = BASE_URL + "family/manage/save";
        ApiUrl.EDIT_FAMILY = BASE_URL + "family/manage/update";
        ApiUrl.CREATE_SHARE = BASE_URL + "family/invite/createShare";
        ApiUrl.QUERY_DEVICE_LIST = BASE_URL + "family/manage/device/query";
        ApiUrl.QUERY_FAMILY_COUNT = BASE_URL + "family/manage/queryCreateCount";
        ApiUrl.CREATE_QRCODE = BASE_URL + "family/invite/createQrCode";
        ApiUrl.GET_H5PATH = BASE_URL + "family/invite/getFamilyH5Path";
        ApiUrl.GET_CODE_CONVERT = BASE_URL + "family/invite/qrCodeConvert";
        ApiUrl.EXIT_FAMILY = BASE_URL + "family/manage/quit";
        ApiUrl.DELETE_FAMILY = BASE_URL + "family/manage/delete";
        ApiUrl.UNBUNDLING = BASE_URL + "family/manage/unbundling";
        ApiUrl.SHARE_OPENSTREAMING = BASE_URL + "member/device/share/openstreaming";
        ApiUrl.GET_COMMON_MESSAGE = BASE_URL + "member/device/getCommonMessage";
        ApiUrl.GET_CHILD_ACCOUNT = BASE_URL + "member/device/getChildAccount";
        ApiUrl.PHONE_TOKEN_AUTH2 = BASE_URL + "phone/token/auth2";
        ApiUrl.GET_CLOUD_APP_LIST = BASE_URL + "family/manage/cloudApp/getList";
        ApiUrl.UPLOAD_BATCH_LOG = BASE_URL + "bilog/batchUpload";
    }

    /**
     * url链接接口集合
     */
    public static class ApiUrl {
        /**
         * 用户信息
         */
        public static String LOGIN_TAKE_PHONE = BASE_URL + "user/tokenValidate";//  用户信息

        /**
         * 家庭列表
         */
        public static String QUERY_FAMILY_LIST = BASE_URL + "family/manage/list";//家庭列表

        /**
         * 创建家庭
         */
        public static String CREATE_FAMILY = BASE_URL + "family/manage/save";// 创建家庭

        /**
         * 编辑家庭
         */
        public static String EDIT_FAMILY = BASE_URL + "family/manage/update";// 编辑家庭

        /**
         * 邀请好友h5页面
         */
        public static String CREATE_SHARE = BASE_URL + "family/invite/createShare";// 邀请好友h5页面

        /**
         * 家庭下设备列表
         */
        public static String QUERY_DEVICE_LIST = BASE_URL + "family/manage/device/query";// 设备列表

        /**
         * 创建家庭个数
         */
        public static String QUERY_FAMILY_COUNT = BASE_URL + "family/manage/queryCreateCount";

        /**
         *  二维码接口
         */
        public static String CREATE_QRCODE = BASE_URL + "family/invite/createQrCode";

        /**
         *  H5链接提取接口
         */
        public static String GET_H5PATH = BASE_URL + "family/invite/getFamilyH5Path";

        /**
         *  二维码链接转换接口
         */
        public static String GET_CODE_CONVERT = BASE_URL + "family/invite/qrCodeConvert";

        /**
         *  退出家庭接口
         */
        public static String EXIT_FAMILY = BASE_URL + "family/manage/quit";

        /**
         *  删除家庭接口
         */
        public static String DELETE_FAMILY = BASE_URL + "family/manage/delete";

        /**
         *  删除设备接口--unbundling
         */
        public static String UNBUNDLING = BASE_URL + "family/manage/unbundling";

        /**
         *  开流接口
         */
        public static String SHARE_OPENSTREAMING = BASE_URL + "member/device/share/openstreaming";

        /**
         * 获取通用信息接口
         */
        public static String GET_COMMON_MESSAGE = BASE_URL + "member/device/getCommonMessage";

        /**
         * 设备子账号的接口
         */
        public static String GET_CHILD_ACCOUNT = BASE_URL + "member/device/getChildAccount";

        /**
         * token认证接口
         */
        public static String PHONE_TOKEN_AUTH2 = BASE_URL + "phone/token/auth2";

        /**
         * 获取云应用列表
         */
        public static String GET_CLOUD_APP_LIST = BASE_URL + "family/manage/cloudApp/getList";
        /**
         * 批量日志上报接口
         */
        public static String UPLOAD_BATCH_LOG = BASE_URL + "bilog/batchUpload";
    }

    /**
     * 网络请求的相应码
     */
    public static class ApiCode {
        /**
         * 状态为200即为成功的
         */
        public static final String CODE_STATUS_OK =  "200";

        /**
         * 没有数据
         */
        public static final String CODE_DATA_NOT_EXIST = "500004";

        /**
         * 用户Token失效
         */
        public static final String CODE_TOKEN_FAILURE = "1024";

        /**
         * 家庭已存在
         */
        public static final String CODE_FAMILY_EXIT = "700003";

        /**
         * 设备已存在
         */
        public static final String CODE_DEVICE_EXIT = "700013";
    }
}
