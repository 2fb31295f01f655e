package com.elvevan.telribex.api.request;

import com.elvevan.telribex.api.Api;
import com.elvevan.telribex.api.config.CommonConfig;
import com.elvevan.telribex.api.response.ConvertQrcodeRespBean;
import com.elvevan.telribex.api.response.CreateTokenBean;
import com.elvevan.telribex.api.response.OpenStreamBean;
import com.elvevan.telribex.bean.request.BookRecordParams;
import com.elvevan.telribex.bean.request.CommonParams;
import com.elvevan.telribex.bean.request.DeviceLockStatusBean;
import com.elvevan.telribex.bean.request.DiscoverParams;
import com.elvevan.telribex.bean.request.FeedBackBean;
import com.elvevan.telribex.bean.request.GetOrderListParams;
import com.elvevan.telribex.bean.request.InstallAppRequestBody;
import com.elvevan.telribex.bean.request.PayOrderBean;
import com.elvevan.telribex.bean.request.QueryFamilyDevicesParams;
import com.elvevan.telribex.bean.request.RootRequestBean;
import com.elvevan.telribex.bean.request.SubmitBean;
import com.elvevan.telribex.bean.request.UpdateReqParams;
import com.elvevan.telribex.bean.request.UploadedAppRequestBody;
import com.elvevan.telribex.bean.response.AdResponse;
import com.elvevan.telribex.bean.response.AuthRespBean;
import com.elvevan.telribex.bean.response.BooksRecordRespBean;
import com.elvevan.telribex.bean.response.BulletinsResponse;
import com.elvevan.telribex.bean.response.CancelOrderRespBean;
import com.elvevan.telribex.bean.response.ChangeNameRespBean;
import com.elvevan.telribex.bean.response.CheckDeviceLockRespBean;
import com.elvevan.telribex.bean.response.CheckLockStatusRespBean;
import com.elvevan.telribex.bean.response.CommonResponseBean;
import com.elvevan.telribex.bean.response.DeviceDetailResponse;
import com.elvevan.telribex.bean.response.DeviceQrcodeResponse;
import com.elvevan.telribex.bean.response.ExchangeCodeRespBean;
import com.elvevan.telribex.bean.response.ExperienceRespBean;
import com.elvevan.telribex.bean.response.FamilyDeviceBean;
import com.elvevan.telribex.bean.response.FamilyRespBean;
import com.elvevan.telribex.bean.response.GetDeviceLockListRespBean;
import com.elvevan.telribex.bean.response.GetNewOrderDetailRspBean;
import com.elvevan.telribex.bean.response.GetOrderListRespBean;
import com.elvevan.telribex.bean.response.GetSettingRespBean;
import com.elvevan.telribex.bean.response.GoodsDetailBean;
import com.elvevan.telribex.bean.response.HeaderBean;
import com.elvevan.telribex.bean.response.ImageRespBean;
import com.elvevan.telribex.bean.response.InstallAppRespBean;
import com.elvevan.telribex.bean.response.InstanceRespBean;
import com.elvevan.telribex.bean.response.KeepAliveResp;
import com.elvevan.telribex.bean.response.LoginBean;
import com.elvevan.telribex.bean.response.FenvaLinRespBean;
import com.elvevan.telribex.bean.response.NewAdResponse;
import com.elvevan.telribex.bean.response.NewProductSkuBean;
import com.elvevan.telribex.bean.response.OpenAdviceBean;
import com.elvevan.telribex.bean.response.PasswordLoginRespBean;
import com.elvevan.telribex.bean.response.PayOrderRespBean;
import com.elvevan.telribex.bean.response.RootRespBean;
import com.elvevan.telribex.bean.response.ScreenCapInfoResponse;
import com.elvevan.telribex.bean.response.SubmitRespBean;
import com.elvevan.telribex.bean.response.TokenRespBean;
import com.elvevan.telribex.bean.response.UnreadMsgRespBean;
import com.elvevan.telribex.bean.response.UpgradePkgInfoBean;
import com.elvevan.telribex.bean.response.UploadedAppListBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.info.LoginInfoBean;

import java.util.Map;

import l.a.j_2;

import q.c0;

import t.e0.a;
import t.e0.e_2;
import t.e0.i_2;
import t.e0.m_2;
import t.e0.v;

/**
 * Each method's first argument is a header map, and every result is wrapped in j_2. Paths are
 * relative, with no leading slash.
 */
@Api(CommonConfig.class)
public interface CommonRequest {
    /**
     * The calls from here through isLogin all send a CommitInfo body and read the generic
     * CommonResponseBean, so only the path tells them apart.
     */
    @m_2("telribex/smscode/send")
    j_2<CommonResponseBean> send(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/smscode/checkup")
    j_2<CommonResponseBean> checkup(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/register/mobile")
    j_2<CommonResponseBean> registerAccount(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/public/resetpassword")
    j_2<CommonResponseBean> initPassword(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/islogin")
    j_2<CommonResponseBean> isLogin(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/config/settings")
    j_2<GetSettingRespBean> getSettings(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/ad/getList")
    j_2<AdResponse> getAdList(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/goods/getDetail")
    j_2<GoodsDetailBean> getDetail(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/goods/getExperience")
    j_2<ExperienceRespBean> getExperience(@i_2 Map<String, String> header, @a CommitInfo info);

    /**
     * Payment sends its own PayOrderBean body, unlike cancel and getOrderDetail, which send
     * CommitInfo.
     */
    @m_2("telribex/order/payOrder")
    j_2<PayOrderRespBean> goPay(@i_2 Map<String, String> header, @a PayOrderBean info);

    @m_2("telribex/order/cancel")
    j_2<CancelOrderRespBean> cancel(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/member/device/setting/list")
    j_2<GetDeviceLockListRespBean> getLockDeviceList(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/member/device/setting/detail")
    j_2<DeviceDetailResponse> detail(@i_2 Map<String, String> header, @a CommitInfo info);

    /**
     * Root is the only device call with a RootRequestBean body; the other device actions use
     * CommitInfo or CommonParams.
     */
    @m_2("telribex/member/device/root")
    j_2<RootRespBean> root(@i_2 Map<String, String> header, @a RootRequestBean info);

    //首页提交订单
    @m_2("telribex/order/submitOrder")
    j_2<SubmitRespBean> submit(@i_2 Map<String, String> header, @a SubmitBean info);

    /**
     * reboot, reset and the screencap calls all send CommonParams as the body.
     */
    @m_2("telribex/device/reboot")
    j_2<CommonResponseBean> reboot(@i_2 Map<String, String> header, @a CommonParams info);

    //截图接口
    @m_2("telribex/screencap/notification.json")
    @Deprecated
    j_2<CommonResponseBean> notificationImage(@i_2 Map<String, String> header, @a CommonParams info);

    @m_2("telribex/member/device/screencapInfo")
    j_2<ScreenCapInfoResponse> refreshScreenCapInfo(@i_2 Map<String, String> header, @a CommonParams info);

    /**
     * This has the same path, body type and result type as messageLoginValidate. The two differ
     * only in name, so nothing in the request itself distinguishes them.
     */
    @m_2("telribex/user/tokenValidate")
    j_2<LoginBean> loginValidate(@i_2 Map<String, String> header, @a LoginInfoBean info);

    @m_2("telribex/user/tokenValidate")
    j_2<LoginBean> messageLoginValidate(@i_2 Map<String, String> header, @a LoginInfoBean info);

    @m_2("telribex/user/instance/rename")
    j_2<ChangeNameRespBean> changeName(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/member/app/page")
    j_2<UploadedAppListBean> requestAppList(@i_2 Map<String, String> header, @a UploadedAppRequestBody info);

    @m_2("telribex/member/device/batch/install")
    j_2<InstallAppRespBean> requestInstallApp(@i_2 Map<String, String> header, @a InstallAppRequestBody
            info);

    @e_2
    j_2<CommonResponseBean> getOsCap(@i_2 Map<String, String> header, @v String downloadUrl);

    @m_2("telribex/bilog/upload")
    j_2<HeaderBean> logUpload(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/order/free/instance")
    j_2<InstanceRespBean> instance(@i_2 Map<String, String> header, @a CommitInfo info);

    /**
     * No body is sent, so anything identifying the reader has to travel in the header map.
     * getUnreadMsgCount and getMineFamilyList are built the same way.
     */
    @m_2("telribex/boast/updateReadId")
    j_2<CommonResponseBean> readAllMessage(@i_2 Map<String, String> header);

    /**
     * The result is parsed into GoodsDetailBean, as in getDetail, so this path has to answer in
     * that shape.
     */
    @m_2("telribex/goods/getSkuListWithoutFree")
    j_2<GoodsDetailBean> getSkuListWithoutFree(@i_2 Map<String, String> header, @a CommitInfo info);

    /**
     * The body is a c0 built by the caller rather than a bean. uploadImage and
     * recordUploadFinishAndInstall take the same type.
     */
    @m_2("telribex/uploadandinstall")
    j_2<ImageRespBean> uploadAndInstall(@i_2 Map<String, String> header, @a c0 body);

    @m_2("telribex/multipart/uploadImage")
    j_2<ImageRespBean> uploadImage(@i_2 Map<String, String> header, @a c0 body);

    /**
     * The result is read as CreateTokenBean, the same type createAccessToken returns.
     */
    @m_2("telribex/obs/recordandinstall")
    j_2<CreateTokenBean> recordUploadFinishAndInstall(@i_2 Map<String, String> header, @a c0 body);

    @m_2("telribex/goods/getMoreExperience")
    j_2<FenvaLinRespBean> getMoreExperience(@i_2 Map<String, String> header, @a CommitInfo info);

    /**
     * The order list has its own params bean, while getOrderDetail sends a CommitInfo.
     */
    @m_2("telribex/order/getList")
    j_2<GetOrderListRespBean> getOrderList(@i_2 Map<String, String> header, @a GetOrderListParams getOrderListParams);

    @m_2("telribex/order/getDetail")
    j_2<GetNewOrderDetailRspBean> getOrderDetail(@i_2 Map<String, String> header, @a CommitInfo info);

    /**
     * queryBulletins and bookRecord both send BookRecordParams, so a change to that bean affects
     * both calls.
     */
    @m_2("telribex/boast/getList")
    j_2<BulletinsResponse> queryBulletins(@i_2 Map<String, String> header, @a BookRecordParams params);

    @m_2("telribex/boast/getUnReadCount")
    j_2<UnreadMsgRespBean> getUnreadMsgCount(@i_2 Map<String, String> header);

    @m_2("telribex/user/bookRecord")
    j_2<BooksRecordRespBean> bookRecord(@i_2 Map<String, String> header, @a BookRecordParams params);

    @m_2("telribex/version/update")
    j_2<UpgradePkgInfoBean> update(@i_2 Map<String, String> header, @a UpdateReqParams updateReqParams);

    @m_2("telribex/user/instance/auth")
    j_2<AuthRespBean>  auth(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/family/manage/list")
    j_2<FamilyRespBean> getMineFamilyList(@i_2 Map<String, String> header);

    @m_2("telribex/family/manage/device/query")
    j_2<FamilyDeviceBean> getFamilyDeviceList(@i_2 Map<String, String> header, @a QueryFamilyDevicesParams queryFamilyDevicesParams);

    @m_2("telribex/user/tokenRefresh")
    j_2<TokenRespBean> tokenRefresh(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/family/invite/createQrCode")
    j_2<DeviceQrcodeResponse> createQrCode(@i_2 Map<String, String> header, @a CommitInfo info);

    /**
     * The body type ConvertQrcodeParams sits in this package rather than with the other request
     * beans, so it needs no import.
     */
    @m_2("telribex/family/invite/deviceCodeConvert")
    j_2<ConvertQrcodeRespBean> qrCodeConvert(@i_2 Map<String, String> header, @a ConvertQrcodeParams params);

    @m_2("telribex/member/device/share/createaccesstoken")
    j_2<CreateTokenBean> createAccessToken(@i_2 Map<String, String> header, @a CommitInfo commitInfo);

    @m_2("telribex/member/device/share/openstreaming")
    j_2<OpenStreamBean> openStreaming(@i_2 Map<String, String> header, @a CommitInfo info);

    /**
     * Feedback reads its result as CancelOrderRespBean, the type cancel also uses.
     */
    @m_2("telribex/feedback/save")
    j_2<CancelOrderRespBean> commitFeedBack(@i_2 Map<String, String> header, @a FeedBackBean feedBackBean);

    @m_2("telribex/member/device/lock/checkDeviceLockStatus")
    j_2<CheckLockStatusRespBean> checkLockStatus(@i_2 Map<String, String> header, @a CommitInfo info);
    
    @m_2("telribex/member/device/lock/checkDeviceLock")
    j_2<CheckDeviceLockRespBean> checkDeviceLock(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/mobile/login")
    j_2<PasswordLoginRespBean> loginByPassword(@i_2 Map<String, String> header, @a CommitInfo info);

    /**
     * Setting the lock status sends a DeviceLockStatusBean, whereas the lock checks and
     * setDeviceLockPassword send CommitInfo.
     */
    @m_2("telribex/member/device/lock/setDeviceLockStatus")
    j_2<CommonResponseBean> setDeviceLockStatus(@i_2 Map<String, String> header, @a DeviceLockStatusBean info);

    @m_2("telribex/use/instance/keepalive")
    j_2<KeepAliveResp> getIsAlive(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/member/device/lock/setDeviceLockPassword")
    j_2<CommonResponseBean> setDeviceLockPassword(@i_2 Map<String, String> header, @a CommitInfo info);

    @m_2("telribex/device/factory-reset")
    j_2<CommonResponseBean> reset(@i_2 Map<String, String> header, @a CommonParams params);

    @m_2("telribex/order/instance/exchange")
    j_2<ExchangeCodeRespBean> exchange(@i_2 Map<String, String> header, @a CommitInfo params);

    //发现列表
    @m_2("telribex/found/getList")
    j_2<NewAdResponse> getDashboardList(@i_2 Map<String, String> header, @a DiscoverParams params);

    //商品列表
    @m_2("telribex/goods/getList")
    j_2<NewProductSkuBean> getGoodsList(@i_2 Map<String, String> header, @a CommitInfo params);

    //开屏接口
    @e_2
    j_2<OpenAdviceBean> getOpenAdvice(@i_2 Map<String, String> header, @v String url);
    
}
