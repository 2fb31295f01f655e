/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method pairs an HTTP verb and
 * path with a response bean, and Retrofit generates the implementation that turns a call into a
 * request. Callers supply the headers and either a request bean or, for uploads, a prebuilt
 * RequestBody. A bean is serialized by whichever converter the Retrofit instance registers, and
 * the reply is parsed into the declared type. Nothing is sent until the returned Observable is
 * subscribed to.
 */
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

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Each method's first argument is a header map, and every result is wrapped in Observable. Paths are
 * relative, with no leading slash.
 */
@Api(CommonConfig.class)
public interface CommonRequest {
    /**
     * Under the RxJava call adapter, each subscription to the returned Observable issues a fresh
     * request, so subscribing twice sends this request twice; it emits one parsed body and then
     * completes.
     */
    @POST("telribex/smscode/send")
    Observable<CommonResponseBean> send(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    /**
     * Takes the same CommitInfo body type as send, but the two are independent requests, and
     * nothing in this interface links a checkup to an earlier send.
     */
    @POST("telribex/smscode/checkup")
    Observable<CommonResponseBean> checkup(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    /**
     * A non-2xx HTTP status reaches the subscriber as an error from the RxJava adapter rather than
     * as a CommonResponseBean, so callers must handle both the error path and the bean's own
     * fields.
     */
    @POST("telribex/register/mobile")
    Observable<CommonResponseBean> registerAccount(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/public/resetpassword")
    Observable<CommonResponseBean> initPassword(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    /**
     * The result is the shared CommonResponseBean that many unrelated endpoints here also return,
     * so no endpoint-specific fields are parsed for this call.
     */
    @POST("telribex/islogin")
    Observable<CommonResponseBean> isLogin(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/config/settings")
    Observable<GetSettingRespBean> getSettings(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/ad/getList")
    Observable<AdResponse> getAdList(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/goods/getDetail")
    Observable<GoodsDetailBean> getDetail(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/goods/getExperience")
    Observable<ExperienceRespBean> getExperience(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    /**
     * Unlike most calls here, this one takes a PayOrderBean rather than CommitInfo, so that class
     * alone fixes the body shape sent for payment.
     */
    @POST("telribex/order/payOrder")
    Observable<PayOrderRespBean> goPay(@HeaderMap Map<String, String> header, @Body PayOrderBean info);

    /**
     * Returns CancelOrderRespBean, the same result type that commitFeedBack declares further down.
     */
    @POST("telribex/order/cancel")
    Observable<CancelOrderRespBean> cancel(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/member/device/setting/list")
    Observable<GetDeviceLockListRespBean> getLockDeviceList(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/member/device/setting/detail")
    Observable<DeviceDetailResponse> detail(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    /**
     * The body is a RootRequestBean, while the neighbouring device calls take CommitInfo or
     * CommonParams. Each device endpoint must be given exactly its declared body type.
     */
    @POST("telribex/member/device/root")
    Observable<RootRespBean> root(@HeaderMap Map<String, String> header, @Body RootRequestBean info);

    //首页提交订单
    @POST("telribex/order/submitOrder")
    Observable<SubmitRespBean> submit(@HeaderMap Map<String, String> header, @Body SubmitBean info);

    /**
     * Uses CommonParams, the same body type as notificationImage, refreshScreenCapInfo and reset,
     * so one params object can feed any of them.
     */
    @POST("telribex/device/reboot")
    Observable<CommonResponseBean> reboot(@HeaderMap Map<String, String> header, @Body CommonParams info);

    //截图接口
    @POST("telribex/screencap/notification.json")
    @Deprecated
    Observable<CommonResponseBean> notificationImage(@HeaderMap Map<String, String> header, @Body CommonParams info);

    @POST("telribex/member/device/screencapInfo")
    Observable<ScreenCapInfoResponse> refreshScreenCapInfo(@HeaderMap Map<String, String> header, @Body CommonParams info);

    /**
     * loginValidate and messageLoginValidate post to the same path with the same body and result
     * types. Retrofit treats them as two methods, but they build identical requests.
     */
    @POST("telribex/user/tokenValidate")
    Observable<LoginBean> loginValidate(@HeaderMap Map<String, String> header, @Body LoginInfoBean info);

    @POST("telribex/user/tokenValidate")
    Observable<LoginBean> messageLoginValidate(@HeaderMap Map<String, String> header, @Body LoginInfoBean info);

    @POST("telribex/user/instance/rename")
    Observable<ChangeNameRespBean> changeName(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/member/app/page")
    Observable<UploadedAppListBean> requestAppList(@HeaderMap Map<String, String> header, @Body UploadedAppRequestBody info);

    @POST("telribex/member/device/batch/install")
    Observable<InstallAppRespBean> requestInstallApp(@HeaderMap Map<String, String> header, @Body InstallAppRequestBody
            info);

    @GET
    Observable<CommonResponseBean> getOsCap(@HeaderMap Map<String, String> header, @Url String downloadUrl);

    @POST("telribex/bilog/upload")
    Observable<HeaderBean> logUpload(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/order/free/instance")
    Observable<InstanceRespBean> instance(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/boast/updateReadId")
    Observable<CommonResponseBean> readAllMessage(@HeaderMap Map<String, String> header);

    @POST("telribex/goods/getSkuListWithoutFree")
    Observable<GoodsDetailBean> getSkuListWithoutFree(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    /**
     * The body is a RequestBody built by the caller rather than a bean. uploadImage and
     * recordUploadFinishAndInstall take the same type.
     */
    @POST("telribex/uploadandinstall")
    Observable<ImageRespBean> uploadAndInstall(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * A RequestBody passes through the converter untouched, so the content type sent is whatever
     * the given body reports.
     */
    @POST("telribex/multipart/uploadImage")
    Observable<ImageRespBean> uploadImage(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Returns CreateTokenBean, the same result type as createAccessToken, although it takes a raw
     * RequestBody rather than CommitInfo.
     */
    @POST("telribex/obs/recordandinstall")
    Observable<CreateTokenBean> recordUploadFinishAndInstall(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST("telribex/goods/getMoreExperience")
    Observable<FenvaLinRespBean> getMoreExperience(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/order/getList")
    Observable<GetOrderListRespBean> getOrderList(@HeaderMap Map<String, String> header, @Body GetOrderListParams getOrderListParams);

    @POST("telribex/order/getDetail")
    Observable<GetNewOrderDetailRspBean> getOrderDetail(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    /**
     * queryBulletins and bookRecord both take BookRecordParams, so one params instance can serve
     * either request.
     */
    @POST("telribex/boast/getList")
    Observable<BulletinsResponse> queryBulletins(@HeaderMap Map<String, String> header, @Body BookRecordParams params);

    @POST("telribex/boast/getUnReadCount")
    Observable<UnreadMsgRespBean> getUnreadMsgCount(@HeaderMap Map<String, String> header);

    @POST("telribex/user/bookRecord")
    Observable<BooksRecordRespBean> bookRecord(@HeaderMap Map<String, String> header, @Body BookRecordParams params);

    /**
     * The body is an UpdateReqParams. It is the only call here that uses that type.
     */
    @POST("telribex/version/update")
    Observable<UpgradePkgInfoBean> update(@HeaderMap Map<String, String> header, @Body UpdateReqParams updateReqParams);

    @POST("telribex/user/instance/auth")
    Observable<AuthRespBean>  auth(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/family/manage/list")
    Observable<FamilyRespBean> getMineFamilyList(@HeaderMap Map<String, String> header);

    @POST("telribex/family/manage/device/query")
    Observable<FamilyDeviceBean> getFamilyDeviceList(@HeaderMap Map<String, String> header, @Body QueryFamilyDevicesParams queryFamilyDevicesParams);

    @POST("telribex/user/tokenRefresh")
    Observable<TokenRespBean> tokenRefresh(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/family/invite/createQrCode")
    Observable<DeviceQrcodeResponse> createQrCode(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    /**
     * The body is ConvertQrcodeParams, declared in this same package, so it needs no import. Its
     * two fields carry the token and box type.
     */
    @POST("telribex/family/invite/deviceCodeConvert")
    Observable<ConvertQrcodeRespBean> qrCodeConvert(@HeaderMap Map<String, String> header, @Body ConvertQrcodeParams params);

    @POST("telribex/member/device/share/createaccesstoken")
    Observable<CreateTokenBean> createAccessToken(@HeaderMap Map<String, String> header, @Body CommitInfo commitInfo);

    @POST("telribex/member/device/share/openstreaming")
    Observable<OpenStreamBean> openStreaming(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/feedback/save")
    Observable<CancelOrderRespBean> commitFeedBack(@HeaderMap Map<String, String> header, @Body FeedBackBean feedBackBean);

    /**
     * checkLockStatus and checkDeviceLock post to sibling paths in the device lock group and
     * return different beans. Swapping one for the other changes both the endpoint hit and the
     * type the reply is parsed into.
     */
    @POST("telribex/member/device/lock/checkDeviceLockStatus")
    Observable<CheckLockStatusRespBean> checkLockStatus(@HeaderMap Map<String, String> header, @Body CommitInfo info);
    
    @POST("telribex/member/device/lock/checkDeviceLock")
    Observable<CheckDeviceLockRespBean> checkDeviceLock(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/mobile/login")
    Observable<PasswordLoginRespBean> loginByPassword(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    /**
     * setDeviceLockStatus takes the dedicated DeviceLockStatusBean, while setDeviceLockPassword
     * below takes CommitInfo, even though both write device lock settings.
     */
    @POST("telribex/member/device/lock/setDeviceLockStatus")
    Observable<CommonResponseBean> setDeviceLockStatus(@HeaderMap Map<String, String> header, @Body DeviceLockStatusBean info);

    /**
     * Each subscription sends one request and then completes. Any repeated polling has to come
     * from the caller subscribing again or from its own scheduling.
     */
    @POST("telribex/use/instance/keepalive")
    Observable<KeepAliveResp> getIsAlive(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    @POST("telribex/member/device/lock/setDeviceLockPassword")
    Observable<CommonResponseBean> setDeviceLockPassword(@HeaderMap Map<String, String> header, @Body CommitInfo info);

    /**
     * Shares CommonParams with reboot and returns the shared CommonResponseBean, so success must
     * be read from that bean's fields.
     */
    @POST("telribex/device/factory-reset")
    Observable<CommonResponseBean> reset(@HeaderMap Map<String, String> header, @Body CommonParams params);

    @POST("telribex/order/instance/exchange")
    Observable<ExchangeCodeRespBean> exchange(@HeaderMap Map<String, String> header, @Body CommitInfo params);

    //发现列表
    @POST("telribex/found/getList")
    Observable<NewAdResponse> getDashboardList(@HeaderMap Map<String, String> header, @Body DiscoverParams params);

    //商品列表
    @POST("telribex/goods/getList")
    Observable<NewProductSkuBean> getGoodsList(@HeaderMap Map<String, String> header, @Body CommitInfo params);

    //开屏接口
    @GET
    Observable<OpenAdviceBean> getOpenAdvice(@HeaderMap Map<String, String> header, @Url String url);
    
}
