/*
 * Presenter behind the QR scan screen: it decodes a picked image into text, sorts scanned text by
 * its query parameters, builds page URLs from it, and runs server and socket requests through
 * QRCodeScanModel. Every outcome is reported to the attached view rather than returned, apart from
 * the helpers that return strings or maps. create() must run before any network method, because it
 * is the only place mModel is made. interactCodeData is the shared query-string parser that
 * getQRCodeType and getQRCodeHtmlPath both rely on. getCommonMessage chains three requests that
 * all fill the same response data object before the view sees it.
 */
package com.huawei.cloud.tvsdk.mvp.presenter;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.cmcc.nettysdk.bean.TargetUser;
import com.cmcc.nettysdk.listener.NettyRequestCallback;
import com.cmcc.nettysdk.listener.StartConnectListener;
import com.cmcc.nettysdk.netty.dto.Payload;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.manager.SdkAccountManager;
import com.huawei.cloud.tvsdk.mvp.base.BasePresenter;
import com.huawei.cloud.tvsdk.mvp.contract.QRCodeScanContract;
import com.huawei.cloud.tvsdk.mvp.model.QRCodeScanModel;
import com.huawei.cloud.tvsdk.net.BaseRsp;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.net.rsp.GetChildAccountRsp;
import com.huawei.cloud.tvsdk.net.rsp.GetCommonMessage;
import com.huawei.cloud.tvsdk.net.rsp.GetHtmlPathRsp;
import com.huawei.cloud.tvsdk.net.rsp.OpenStreamBean;
import com.huawei.cloud.tvsdk.net.rsp.QRCodeConvertRsp;
import com.huawei.cloud.tvsdk.net.rsp.TokenAuth2Rsp;
import com.huawei.cloud.tvsdk.netty.TargetUserRsp;
import com.huawei.cloud.tvsdk.scan.zxing.QRCodeDecoder;
import com.huawei.cloud.tvsdk.util.CacheUtil;
import com.huawei.cloud.tvsdk.util.JsonUtil;
import com.huawei.cloud.tvsdk.util.NetworkUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.log.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.Call;

/**
 * Results reach the view through mAttachView and getView(), both inherited from BasePresenter, so
 * each callback needs a view still attached when it fires.
 */
public class QRCodeScanPresenter extends BasePresenter<QRCodeScanContract.view> implements QRCodeScanContract.presenter {
    public static final String TAG = "QRCodeScanPresenter";
    /**
     * Used for the network checks at the start of each request method and for content resolver
     * queries when turning image URIs into paths.
     */
    public Context mContext;
    /**
     * Stays null until create() runs; every request method dereferences it.
     */
    public QRCodeScanModel mModel;

    public QRCodeScanPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void create() {
        mModel = new QRCodeScanModel();
    }

    @Override
    public void decodeImageCode(Uri imageuri) {
        int sdk = Build.VERSION.SDK_INT;
        // Path resolution, including any content resolver query, runs on the calling thread; only
        // the decode itself is moved off it.
        String picPath = handleImageOnKitkat(imageuri);
        Log.i("TAG", "图片路径:" + picPath);
        final String finalPicPath = picPath;
        // The decode result is delivered from this new thread, so decodeImageSuccess and
        // decodeImageFailed arrive off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = QRCodeDecoder.syncDecodeQRCode(finalPicPath);
                Log.i("TAG","解析图片二维码result:"+result);
                if (TextUtils.isEmpty(result)) {
                    Log.i("TAG","解析图片二维码为空");
                    // An empty decode result is reported with the fixed code "10" and the
                    // unknown-QR text.
                    mAttachView.decodeImageFailed("10", ResourcesUtil.getInstance().getString(R.string.txt_qrcode_unknown));
                } else {
                    mAttachView.decodeImageSuccess(result);
                }
            }
        }).start();
    }

    /**
     * Failure codes passed to the view mark where the chain stopped: "-1" no network, "-2" message
     * lookup or its payload, "-3" child account lookup, "-4" token auth. When a server header is
     * available, its own status and message are used instead. The view gets
     * getCommonMessageSuccess only after all three requests succeed.
     */
    public void getCommonMessage(final String token, final String userId, final String env, String deviceCodeData) {
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            getCommonMessageFail(null, "-1");
            return;
        }
        mModel.getCommonMessage(token, deviceCodeData, new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getCommonMessageFail(null, "-2");
            }

            @Override
            public void onResponse(Call call, Response response) {
                final GetCommonMessage resp = JsonUtil.parseObject(response, GetCommonMessage.class);
                Log.e("onResponse", "dd" + resp);
                // The header of a non-null response is dereferenced without a check, so the parser
                // must always fill it.
                if (resp == null || !"200".equals(resp.getHeader().getStatus())
                        || null == resp.getData()) {
                    getCommonMessageFail(resp, "");
                } else {
                    // Only the last character of the code is tested, so "0" and "200" both
                    // continue, while "201" goes to the else branch with the data's own code and
                    // message.
                    if (resp.getData().code.endsWith("0")) {
                        Log.e("onResponse", resp.getData().data.qrCodeMsg);
                        String qrCodeMsg = resp.getData().data.qrCodeMsg;
                        String channelId = null;
                        // Fields are filled in order, and a missing key throws at that key,
                        // leaving every later field unset. The exception is swallowed here on
                        // purpose so the emptiness check below can catch the gap.
                        try {
                            JSONObject jsonObject = new JSONObject(qrCodeMsg);
                            Map<String, String> map = new HashMap<String, String>();
                            channelId = jsonObject.getString("channelId");
                            resp.getData().targetChannelId = channelId;
                            resp.getData().targetBoxId = jsonObject.getString("boxId");
                            resp.getData().targetUserId = userId;
                            resp.getData().targetToken = token;
                            resp.getData().envStr = env;
                            resp.getData().smallPackageName = jsonObject.getString("smallPackageName");
                        } catch (Exception e) {
                        }
                        GetCommonMessage.Data data = resp.getData();

                        // Channel, box and package name must all have come out of the QR message;
                        // any one missing ends the chain with "-2".
                        if (TextUtils.isEmpty(data.targetChannelId) || TextUtils.isEmpty(data.targetBoxId)
                                || TextUtils.isEmpty(data.smallPackageName)) {
                            getCommonMessageFail(null, "-2");
                            return;
                        }
                        // Captured so the nested callbacks can pass the parsed channel to
                        // tokenAuth2.
                        final String finalchannelId = channelId;
                        mModel.getChildAccount(channelId, userId, new NetCallback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                getCommonMessageFail(null, "-3");
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                GetChildAccountRsp childAccountRsp = JsonUtil.parseObject(response, GetChildAccountRsp.class);
                                Log.e("onResponse", "dd" + childAccountRsp);
                                // An empty account id fails with "-3" before the header status is
                                // even looked at.
                                if (childAccountRsp == null || TextUtils.isEmpty(childAccountRsp.getData())) {
                                    getCommonMessageFail(null, "-3");
                                    return;
                                }
                                // The child account id replaces userId in the shared data, and it
                                // is also the account that the token request below is made for.
                                resp.getData().userId = childAccountRsp.getData();
                                if ("200".equals(childAccountRsp.getHeader().getStatus())) {
                                    // Third step: the token request uses the child account, not
                                    // the scanning user, together with the channel parsed from the
                                    // QR message.
                                    mModel.tokenAuth2(childAccountRsp.getData(), finalchannelId, new NetCallback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            getCommonMessageFail(null, "-4");
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) {
                                            TokenAuth2Rsp tokenAuth2Rsp = JsonUtil.parseObject(response, TokenAuth2Rsp.class);
                                            Log.e("onResponse", "dd" + tokenAuth2Rsp);
                                            if (tokenAuth2Rsp != null && "200".equals(tokenAuth2Rsp.getHeader().getStatus())) {
                                                if (tokenAuth2Rsp.getData() == null) {
                                                    getCommonMessageFail(null, "-4");
                                                    return;
                                                }
                                                String rtcSecretKey = tokenAuth2Rsp.getData().rtcSecretKey;
                                                String rtcAccessToken = tokenAuth2Rsp.getData().rtcAccessToken;
                                                // Both RTC credentials are required; one without the
                                                // other is treated as a token failure.
                                                if (TextUtils.isEmpty(rtcSecretKey) || TextUtils.isEmpty(rtcAccessToken)) {
                                                    getCommonMessageFail(null, "-4");
                                                } else {
                                                    resp.getData().rtcSecretKey = rtcSecretKey;
                                                    resp.getData().rtcAccessToken = rtcAccessToken;
                                                    // The one success path: the data now holds the QR
                                                    // fields, the child account id and both RTC
                                                    // credentials.
                                                    mAttachView.getCommonMessageSuccess(resp.getData());
                                                }
                                            } else {
                                                // A null token response lands here too and is then
                                                // reported with an empty status and the generic
                                                // failure text.
                                                getCommonMessageFail(tokenAuth2Rsp, "");
                                            }
                                        }

                                        @Override
                                        public void onNetFailure() {
                                            getCommonMessageFail(null, "-1");
                                        }
                                    });
                                } else {
                                    getCommonMessageFail(childAccountRsp, "");
                                }
                            }

                            @Override
                            public void onNetFailure() {
                                getCommonMessageFail(null, "-1");
                            }
                        });
                    } else {
                        mAttachView
                                .getCommonMessageFailed(resp.getData().code, resp.getData().message);
                    }

                }
            }

            @Override
            public void onNetFailure() {
                getCommonMessageFail(null, "-1");
            }
        });
    }

    /**
     * With no response, the status is passed through, and the text depends on it: "-1" shows the
     * link-failed message and any other code shows the generic failure. With a response, the
     * header's status and message win, and the status argument is ignored.
     */
    private void getCommonMessageFail(BaseRsp resp, String status) {
        if (resp == null) {
            String error = "-1".equals(status) ? ResourcesUtil.getInstance().getString(
                    R.string.txt_link_net_failed) : ResourcesUtil.getInstance()
                    .getString(R.string.txt_failed);
            mAttachView.getCommonMessageFailed(status, error);

        } else {
            mAttachView.getCommonMessageFailed(resp.getHeader().getStatus(), resp.getHeader().getErrMsg());
        }
    }

    @Override
    public void getHtmlPath(final boolean isLoading) {
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            mAttachView.getHtmlPathFailed("-1", ResourcesUtil.getInstance().getString(R.string.txt_net_work_no_link));
            return;
        }
        if (isLoading) {
            mAttachView.showLoadingView();
        }
        mModel.getH5Path(new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mAttachView.getHtmlPathFailed("-1", ResourcesUtil.getInstance().getString(R.string.txt_net_work_data_fail));
                if (isLoading) {
                    mAttachView.hideLoadingView();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Hidden before parsing, so the view stops loading even when parsing fails.
                if (isLoading) {
                    mAttachView.hideLoadingView();
                }
                GetHtmlPathRsp resp = JsonUtil.parseObject(response, GetHtmlPathRsp.class);
                //空判断
                String status = "";
                String errorMsg = "";
                if (resp != null && resp.getHeader() != null) {
                    status = resp.getHeader().getStatus();
                    errorMsg = resp.getHeader().getErrMsg();
                    if ("200".equals(status) && resp.getData() != null) {
                        // 家庭相关 H5 页面的地址
                        Constant.family_url = resp.getData().family;
                        // 邀请入群H5页面
                        Constant.invitation_url = resp.getData().invitation;
                        Log.i("", "family_url = " + Constant.family_url
                                + "\ninvitation_url == " + Constant.invitation_url);
                    } else {
                        mAttachView.getHtmlPathFailed("-1", ResourcesUtil.getInstance().getString(R.string.txt_net_work_data_fail));
                    }
                } else {
                    mAttachView.getHtmlPathFailed("-1", ResourcesUtil.getInstance().getString(R.string.txt_net_work_data_fail));
                }
            }

            @Override
            public void onNetFailure() {
                mAttachView.getHtmlPathFailed("-1", ResourcesUtil.getInstance().getString(R.string.txt_net_work_no_link));
                if (isLoading) {
                    mAttachView.hideLoadingView();
                }
            }
        });
    }

    @Override
    @TargetApi(19)
    public String handleImageOnKitkat(Uri uri) {
        String imagePath = null;
        Uri uris = uri;
        if (DocumentsContract.isDocumentUri(mContext, uris)) {
            // 如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uris);
            if ("com.android.providers.media.documents".equals(uris.getAuthority())) {
                // A media document id such as "image:42" yields "42", which makes the selection
                // "_id=42". An id with no colon would throw here.
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uris.getAuthority())) {
                // The download document id must be all digits; otherwise Long.valueOf throws
                // NumberFormatException out of this method.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uris.getScheme())) {
            // 如果是content类型的Uri
            imagePath = getImagePath(uris, null);
        } else if ("file".equalsIgnoreCase(uris.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uris.getPath();
        }
        return imagePath;
    }

    @Override
    public String getImagePath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = mContext.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    @Override
    public void getQRCodeConvert(String ip, String content) {
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            mAttachView.getQRCodeConvertFailed("-1", ResourcesUtil.getInstance().getString(R.string.txt_net_work_no_link));
            return;
        }
        mModel.getQRCodeConvert(ip, content, new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mAttachView.getQRCodeConvertFailed("-1", ResourcesUtil.getInstance().getString(R.string.txt_load_failed_tips1));
            }

            @Override
            public void onResponse(Call call, Response response) {
                QRCodeConvertRsp resp = JsonUtil.parseObject(response, QRCodeConvertRsp.class);
                //空判断
                String status = "";
                String errorMsg = "";
                if (resp != null && resp.getHeader() != null) {
                    status = resp.getHeader().getStatus();
                    errorMsg = resp.getHeader().getErrMsg();
                    if ("200".equals(status) && resp.getData() != null) {
                        mAttachView.getQRCodeConvertSuccess(resp.data);
                    } else {
                        mAttachView.getQRCodeConvertFailed("-1", errorMsg);
                    }
                } else {
                    mAttachView.getQRCodeConvertFailed("-1", ResourcesUtil.getInstance().getString(R.string.txt_load_failed_tips1));
                }
            }

            @Override
            public void onNetFailure() {
                mAttachView.getQRCodeConvertFailed("-1", ResourcesUtil.getInstance().getString(R.string.txt_net_work_no_link));
            }
        });
    }

    @Override
    public String getQRCodeType(String codeData) {
        String qrcodeType = "";
        try {
            if (codeData.split("&") != null) {
                Map<String, String> mapType = interactCodeData(codeData);
                if (mapType != null) {
                    if (mapType.containsKey("qrCodeType")) {
                        qrcodeType = mapType.get("qrCodeType");
                        // Any qrCodeType other than "device", or "device" without a deviceType, is
                        // returned exactly as it was scanned.
                        if (!"device".equals(qrcodeType) || !mapType.containsKey("deviceType")) {
                            return qrcodeType;
                        }
                        if ("1".equals(mapType.get("deviceType"))) {
                            return "device_phone";
                        } else if ("2".equals(mapType.get("deviceType"))) {
                            return "device_box";
                        } else if ("3".equals(mapType.get("deviceType"))) {
                            return "device_box";
                        }
                    } else if (mapType.containsKey("qrcode")) {
                        qrcodeType = "interact_tv_sub_app";
                        return qrcodeType;
                    }
                }
                if (qrcodeType.endsWith("")) {

                    // "t=abc" alone or "t=abc&f=1" gives "interact_phone", while "t=abc&x=1" gives
                    // "interact_tv". The t value must also be non-empty.
                    if (codeData.contains("t=") && mapType.get("t").length() > 0) {
                        // 只有 t 参数或带有 f 参数时为手机端互动
                        if (mapType.size() != 1 && !mapType.containsKey("f")) {
                            qrcodeType = "interact_tv";
                        } else {
                            qrcodeType = "interact_phone";
                        }
                        return qrcodeType;
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return qrcodeType;
    }

    @Override
    public String getQRCodeHtmlPath(String htmlPathUrl, String codeData, boolean hasCurrentFamily) {

        String url;
        if (htmlPathUrl == null || htmlPathUrl.length() <= 0) {
            url = "";
        } else {
            if (codeData.length() < 0) {
                url = htmlPathUrl;
            } else {
                url = htmlPathUrl;
                try {
                    Map<String, String> map = interactCodeData(codeData);

                    if (url.contains("?")) {
                        if (!url.endsWith("?")) {
                            url = url + "&";
                        }
                    } else {
                        url = url + "?";
                    }

                    // When parsing yields no map, only the separator is added; a trailing "&" is
                    // trimmed below, but a trailing "?" stays.
                    if (map != null) {
                        map.put("token", SdkAccountManager.getToken());
                        if (CacheUtil.getCacheFamily() != null && hasCurrentFamily) {
                            // The id comes from the cached family, so it reflects whatever the
                            // cache held when the URL was built.
                            map.put("familyId", String.valueOf(CacheUtil.getCacheFamily().id));
                        }
                        Iterator<String> keys = map.keySet().iterator();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            url = url + key + "=" + map.get(key) + "&";
                        }
                    }
                    if (url.endsWith("&")) {
                        url = url.substring(0, url.length() - 1);
                    }
                    Log.i("tag", "newUrl == " + url);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return url;

    }

    @Override
    public Map<String, String> interactCodeData(String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                if (params.contains("?")) {
                    int targetid = params.indexOf("?");
                    String paramTarget = params.substring(targetid + 1);
                    return interactCodeData(paramTarget);
                } else {
                    String[] paramList = params.split("&");
                    if (null != paramList) {
                        Map<String, String> codeMap = new HashMap<String, String>();
                        for (String keyValue : paramList) {
                            // "a=b=c" keeps only "a" mapped to "b". A pair with no "=" throws an
                            // index exception, which turns the whole result into null. A repeated
                            // key keeps its last value.
                            String[] mapdata = keyValue.split("=");
                            codeMap.put(mapdata[0], mapdata[1]);
                        }
                        return codeMap;
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void openStreaming(String boxId) {
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            mAttachView.openStreamingFailed("-1", ResourcesUtil.getInstance().getString(R.string.txt_net_work_no_link));
            return;
        }
        mModel.openStreaming(boxId, new NetCallback() {

            @Override
            public void onFailure(Call call, IOException e) {
                mAttachView.openStreamingFailed("-1", ResourcesUtil.getInstance().getString(R.string.txt_failed));
            }

            @Override
            public void onNetFailure() {
                mAttachView.openStreamingFailed("-1", ResourcesUtil.getInstance().getString(R.string.txt_failed));
            }

            @Override
            public void onResponse(Call call, Response response) {
                OpenStreamBean resp = JsonUtil.parseObject(response, OpenStreamBean.class);
                Log.e("onResponse", "dd" + resp);
                // A null response skips this branch and fails below with the fixed load-failed
                // message. A 200 response still needs data before it counts as success.
                if (resp != null && !"200".equals(resp.getHeader().getStatus())) {
                    if (resp.getHeader().getStatus().equals("unlogin")) {
                        mAttachView.openStreamingFailed("-1", "请先登录再进行同屏互动");
                    } else if (resp.getHeader().getStatus().equals("SYSTEM_ERROR")) {
                        mAttachView.openStreamingFailed("-1", "您的好友的同屏互动已结束");
                    } else {
                        mAttachView.openStreamingFailed("-1", resp.getHeader().getErrMsg());
                    }
                } else {
                    if (resp == null || resp.getData() == null) {
                        mAttachView.openStreamingFailed("-1", "加载数据失败");
                    } else {
                        mAttachView.openStreamingSuccess(resp.getData());
                    }
                }
            }

        });
    }

    @Override
    public void doStartConnect(String boxId,final String type){

        mModel.doStartConnect(new StartConnectListener() {
            @Override
            public void onSuccess() {
                Logger.d(TAG, "onSuccess");
                getView().doStartConnectStateBack(0,boxId,type);
            }
            @Override
            public void onTimeOut() {
                Logger.d(TAG, "onTimeOut");
                getView().doStartConnectStateBack(-1,boxId,type);
            }
        });
    }

    @Override
    public void searchDeviceOnline(CloudDevice device) {
        mModel.searchDeviceOnline(device, new NettyRequestCallback() {
            @Override
            public void onSuccess(Payload msg) {
                if (msg != null && msg.getData() != null) {
                    // The payload data is serialized to a JSON string and parsed back into
                    // TargetUserRsp, whatever its runtime type is.
                    String strData = JsonUtil.object2JsonString(msg.getData());
                    TargetUserRsp targetRsp = JsonUtil.parseJsonObject(strData, TargetUserRsp.class);
                    if (targetRsp != null && targetRsp.getTargetUser() !=null && !targetRsp.getTargetUser().isEmpty()) {
                        // Only the first entry of the list is read; any later users are ignored.
                        TargetUser tu = (TargetUser) targetRsp.getTargetUser().get(0);
                        getView().deviceOnlineStateBack(tu != null ? tu.getStatus(): -1);
                    } else {
                        getView().deviceOnlineStateBack(-1);
                    }
                } else {
                    getView().deviceOnlineStateBack(-1);
                }
            }
            @Override
            public void onTimeOut() {
                getView().deviceOnlineStateBack(-1);
            }
            @Override
            public void requestError(String msg) {
                getView().deviceOnlineStateBack(-1);
            }
        });
    }
}
