/*
 * Holds the constants of the cloud-phone API: integer result codes, menu item IDs, lifecycle
 * states, key codes, permission names, profile levels, and the string keys of configuration and
 * launch data. Result codes group by prefix: 0 is success, 1000xx are session and service errors,
 * 1100xx are network and stream errors. The class has only static final fields and nothing else.
 */
package com.telribex.client.api;

/**
 * 此处是一些静态常量
 */
public final class TelriBexConst {


    /**
     * 成功
     */
    public static final int CLOUD_PHONE_RET_OK = 0;
    /**
     * 系统内部错误
     */
    public static final int CLOUD_PHONE_RET_INTERNAL_ERROR = 100000;
    /**
     * 无效参数
     */
    public static final int CLOUD_PHONE_RET_INVALID_PARAMS = 100001;
    /**
     * 无效的授权Token
     */
    public static final int CLOUD_PHONE_RET_INVALID_TOKEN = 100002;
    /**
     * 无效的版本号
     */
    public static final int CLOUD_PHONE_RET_INVALID_VERSION = 100003;
    /**
     * 游戏不存在
     */
    public static final int CLOUD_PHONE_RET_GAME_NOT_FOUND = 100004;
    /**
     * 游戏拉起失败
     */
    public static final int CLOUD_PHONE_RET_GAME_LAUNCH_FAIL = 100005;
    /**
     * 试玩时长已过
     */
    public static final int CLOUD_PHONE_RET_EXPIRED = 100006;
    /**
     * 主动退出排队
     */
    public static final int CLOUD_PHONE_RET_QUIT_QUEUE = 100007;
    /**
     * 用户主动退出
     */
    public static final int CLOUD_PHONE_RET_USER_EXIT = 100008;

    /**
     * 重复设备登录
     */
    public static final int CLOUD_PHONE_RET_DUPLICATE_USER = 100009;

    /**
     * 服务器主动关闭流
     */
    public static final int CLOUD_PHONE_RET_STOP_STREAMING = 100010;
    /**
     * 被动被踢
     */
    public static final int CLOUD_PHONE_RET_KICKED = 100011;
    /**
     * 网络不可用
     */
    public static final int CLOUD_PHONE_RET_NETWORK_NOT_AVAILABLE = 110000;
    /**
     * 连接失败
     */
    public static final int CLOUD_PHONE_RET_CONNECT_ERROR = 110001;
    /**
     * 请求错误
     */
    public static final int CLOUD_PHONE_RET_REQUEST_ERROR = 110002;
    /**
     * 断线
     */
    public static final int CLOUD_PHONE_RET_DROPLINE = 110003;
    /**
     * 心跳超时
     */
    public static final int CLOUD_PHONE_RET_HEARTBEAT_TIMEOUT = 110004;
    /**
     * 远程管理员抢走播放权
     */
    public static final int CLOUD_PHONE_RET_ADMIN_EXIT = 110005;
    /**
     * 服务器切流导致推流异常
     */
    public static final int CLOUD_PHONE_RET_STRM_SERVER_ERROR = 110006;


    /**
     * Menu item IDs in the 2000 range; 2002 to 2004 and 2006 are not defined here.
     */
    public static final int CLOUD_PHONE_MENU_SHARE = 2001;
    public static final int CLOUD_PHONE_MENU_UPLOAD = 2005;
    public static final int CLOUD_PHONE_MENU_SWITCH_MOD_PRO = 2007;
    public static final int CLOUD_PHONE_MENU_SWITCH_MOD_DEFAULT = 2008;
    public static final int CLOUD_PHONE_MENU_CONTROL_LIST = 2009;

    /**
     * Lifecycle states numbered 4001 to 4006 in the order of the Android Activity lifecycle,
     * create through destroy. The int state of Callback.lifecycle has the same type.
     */
    public static final int CLOUD_PHONE_LIFECYCLE_CREATE = 4001;
    public static final int CLOUD_PHONE_LIFECYCLE_START = 4002;
    public static final int CLOUD_PHONE_LIFECYCLE_RESUME = 4003;
    public static final int CLOUD_PHONE_LIFECYCLE_PAUSE = 4004;
    public static final int CLOUD_PHONE_LIFECYCLE_STOP = 4005;
    public static final int CLOUD_PHONE_LIFECYCLE_DESTROY = 4006;


    // View keyCode
    public static final int CLOUD_PHONE_KEYCODE_BACK = 304;
    /**
     * HOME is 303 and BACK is 304; these are the SDK's own numbers, not Android KeyEvent codes.
     */
    public static final int CLOUD_PHONE_KEYCODE_HOME = 303;

    // 权限相关
    public static final String CLOUD_APP_PERMISSION_CAMERA = "camera";
    /**
     * Permission names as plain strings, compared case-sensitively, so secureInput keeps its
     * capital letter.
     */
    public static final String CLOUD_APP_PERMISSION_MICROPHONE = "microphone";
    public static final String CLOUD_APP_PERMISSION_CONTROL = "control";
    public static final String CLOUD_APP_PERMISSION_SECUREINPUT = "secureInput";

    /**
     * This holds "telribex-phone"; TelriBexClient passes its own MODE_CLOUD_PHONE,
     * "cloudapp-phone", to applyInnerConfig, not this one.
     */
    public static final String MODE_CLOUD_PHONE = "telribex-phone";

    /**
     * Key: Application过期时间
     */
    public static final String CLOUD_APP_KEY_EXPIRED_TIME = "maxTrialTime";
    /**
     * Key: 保活，杀死Application后重新启动
     */
    public static final String CLOUD_APP_CONFIG_KEY_KEEP_ALIVE = "app_keepalive";
    /**
     * Key: Application的Scheme
     */
    public static final String CLOUD_APP_CONFIG_KEY_SCHEME = "scheme";
    /**
     * Key: Application的启动的Activity类的全路径名
     */
    public static final String CLOUD_APP_CONFIG_KEY_CLASS_NAME = "clazz";
    /**
     * Key: incall Scheme
     */
    public static final String CLOUD_APP_CONFIG_KEY_INTENTS = "intents";

    // 下发数据Key
    public static final String CLOUD_APP_LAUNCH_KEY_SDK = "sdk";
    /**
     * Audio and video ports are separate keys, aport and vport, beside the address key.
     */
    public static final String CLOUD_APP_LAUNCH_KEY_PORT = "aport";
    public static final String CLOUD_APP_LAUNCH_KEY_V_PORT = "vport";
    public static final String CLOUD_APP_LAUNCH_KEY_ADDRESS = "address";
    public static final String CLOUD_APP_LAUNCH_KEY_INTERNAL = "internal";
    public static final String CLOUD_APP_LAUNCH_KEY_EXTERNAL = "external";
    /**
     * Key of the role field; slave and master below are keys of the same group.
     */
    public static final String CLOUD_APP_LAUNCH_KEY_ROLE = "role";
    public static final String CLOUD_APP_LAUNCH_KEY_SLAVE = "slave";
    public static final String CLOUD_APP_LAUNCH_KEY_MASTER = "master";
    public static final String CLOUD_APP_LAUNCH_KEY_TYPE = "atype";
    public static final String CLOUD_APP_LAUNCH_KEY_TOKEN = "token";
    public static final String CLOUD_APP_LAUNCH_KEY_DATA = "data";

    /**
     * Keys for the message, code, details and error fields of launch data.
     */
    public static final String CLOUD_APP_LAUNCH_KEY_MESSAGE = "message";
    public static final String CLOUD_APP_LAUNCH_KEY_CODE = "code";
    public static final String CLOUD_APP_LAUNCH_KEY_BUILD_DEVICE = "buildDevice";
    public static final String CLOUD_APP_LAUNCH_KEY_DETAILS = "details";
    public static final String CLOUD_APP_LAUNCH_KEY_ERROR = "error";
    public static final String CLOUD_APP_LAUNCH_KEY_APP_EXTRAS = "app_extras";

	// 下发拓展属性Key
    public static final String CLOUD_APP_LAUNCH_KEY_ROOM_SESSION = "roomSession";
    /**
     * Player-level session key, alongside the room-level roomSession above.
     */
    public static final String CLOUD_APP_LAUNCH_KEY_ROOM_PLAYER_SESSION = "roomPlayerSession";

    /**
     * Profile levels ordered from 0, automatic choice, through speed, normal and high at 3.
     */
    public static final int PROFILE_AUTO = 0;
    public static final int PROFILE_SPEED = 1;
    public static final int PROFILE_NORMAL = 2;
    public static final int PROFILE_HIGH = 3;
}
