package com.huawei.cloud.tvsdk.bean;

/**
 * 北向常量
 */
public class SdkRecord {

//======================homePage===============================
    /** 主页面入口 */
    public static final String ACTIVITY_HOME = "YunTv.HomePage.Enter";
    /** 无家庭态页页面 */
    public static final String ACTIVITY_HOME_FAMILY_EMPTY = "YunTv.HomePage.NoFamily.Enter";
    /** 有家庭无设备页面 */
    public static final String ACTIVITY_HOME_FAMILY_NO_DEVICE = "YunTv.HomePage.NoCloudMoBaiHeEquipment.Enter";
    /** 有设备无应用页面 */
    public static final String ACTIVITY_HOME_DEVICE_EMPTY = "YunTv.HomePage.CloudMoBaiHeNoApplication.Enter";
    /** 设备离线页面*/
    public static final String ACTIVITY_HOME_DEVICE_OFF = "YunTv.HomePage.CloudMoBaiHeNotonline.Enter";

    /** 发现页设备离线页面*/
    public static final String DEVICE_OFFLINE = "YunTv.Scan.DeviceOffLine";
    /**二维码页面返回APP无家庭*/
    public static final String FAMILY_QRCODE_ERROR = "YunTv.FamilyQRCode.Fail.Enter";
    /** 首页-邀请设备按钮 */
    public static final String  ACTION_HOME_INVITE_DEVICE = "YunTv.HomePage.Invite.Click";
    /** 首页-创建的家庭按钮 */
    public static final String  ACTION_HOME_FAMILY_EMPTY_CREATE = "YunTv.HomePage.AddFamily.Click";
    /** 首页-去下载应用按钮 */
    public static final String  ACTION_HOME_DEVICE_LAUNCH_APP = "YunTv.HomePage.Pull.Application.Click";
    /** 首页-切换设备按钮跳转应用市场 */
    public static final String  ACTION_HOME_CHANGE_DEVICE = "YunTv.HomePage.SwitchCloudMoBaiHe.Click";
    /** 首页-我切换家庭按钮*/
    public static final String  ACTION_HOME_CHANGE_FAMILY = "YunTv.HomePage.SwitchFamily.Click";
    /** 首页-创建家庭按钮*/
    public static final String  ACTION_HOME_CREATE_FAMILY = "YunTv.HomePage.AddFamily.Click";
    /** 首页-我的按钮*/
    public static final String ACTION_HOME_BOTTOM_MINE = "YunTv.Home.MyPage.Click";
    /** 首页-返回按钮*/
    public static final String ACTION_HOME_BOTTOM_HOME = "YunTv.MyPage.HomePage.Click";
    /** 首页-激活云sdk*/
    public static final String ACTION_ACTIVATE_TV_SDK = "YunTv.Activation";


//======================myPage===============================
    /** 我切换家庭按钮*/
    public static final String  ACTION_MINE_CHANGE_FAMILY = "YunTv.MyPage.SwitchFamily.Click";
    /** 我编辑家庭名称按钮*/
    public static final String  ACTION_MINE_CHANGE_FAMILY_NAME = "YunTv.MyPage.UpdateFamily.Click";
    /** 我的创建家庭按钮*/
    public static final String  ACTION_MINE_CREATE_FAMILY = "YunTv.MyPage.AddFamily.Click";
    /** 我邀请设备按钮*/
    public static final String  ACTION_MINE_INVITE_DEVICE = "YunTv.MyPage.AddEquipment.Click";
    /** 我解绑设备按钮*/
    public static final String  ACTION_MINE_UNBOUND_DEVICE = "YunTv.MyPage.UnboundFamily.Click";
    /** 我解散家庭按钮*/
    public static final String  ACTION_MINE_DISSOLUTION_FAMILY = "YunTv.MyPage.DissolutionFamily.Click";
    /** 我退出家庭按钮*/
    public static final String  ACTION_MINE_SECEDE_FAMILY = "YunTv.MyPage.SecedeFamily.Click";


//======================Dialog===============================
    /** 家庭编辑名称-确定按钮*/
    public static final String  ACTION_EDIT_FAMILY_NAME = "YunTv.UpdateFamily.Establish.Click";
    /** 创建家庭-确定按钮*/
    public static final String  ACTION_ADD_FAMILY_CREATE = "YunTv.AddFamily.Establish.Click";
    /** 解绑弹框-确认解绑按钮*/
    public static final String  ACTION_UNBIND_DEVICE_ENTER = "YunTv.UnbindDevice.Enter";
    /** 解绑弹框-放弃按钮*/
    public static final String  ACTION_UNBIND_DEVICE_CANCEL = "YunTv.UnbindDevice.Cancel";
    /** 解散弹框-放弃按钮*/
    public static final String  ACTION_DISMISS_FAMILY_CANCEL = "YunTv.DismissFamily.Cancel";
    /** 解散弹框-确认按钮*/
    public static final String  ACTION_DISMISS_FAMILY_ENTER = "YunTv.DismissFamily.Enter";
    /** 退出弹框-放弃按钮*/
    public static final String  ACTION_QUIT_FAMILY_CANCEL = "YunTv.QuitFamily.Cancel";
    /** 退出弹框-确认按钮*/
    public static final String  ACTION_QUIT_FAMILY_ENTER = "YunTv.QuitFamily.Enter";
    /** 二维码按钮*/
    public static final String  SAVE_FAMILY_CODE = "YunTv.FamilyQRCode.Preservation.Click";

//======================Scan===============================
    /** 家庭二维码页-扫一扫按钮*/
    public static final String  ADD_DEVICE_SCAN_CLICK = "YunTv.AddEquipment.Scan.Click";
    /** 家庭二维码页-二维码按钮*/
    public static final String  ADD_DEVICE_QRCODE_CLICK = "YunTv.AddEquipment.QRCode.Click";
    /** 切换家庭-确认按钮*/
    public static final String  ACTION_SWITCH_FAMILY_SUBMIT ="YunTv.SwitchFamily.Enter";

}
