/*
 * Declares the QR-code scanning screen's split: presenter methods that turn an interaction code
 * into an imei/cid map, resolve that pair through a conversion request, decode a picked image,
 * open a stream, connect a device and build agreement page paths, plus the view callbacks that
 * carry outcomes back. The void presenter methods return nothing, so their results are meant to
 * reach the screen through the view, mostly as a success/failure pair sharing the errCode and
 * errMsg shape, while the few String- or Map-returning presenter methods answer directly.
 */
package com.huawei.cloud.tvsdk.mvp.contract;

import android.net.Uri;

import com.huawei.cloud.tvsdk.mvp.base.IBaseView;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.net.rsp.GetCommonMessage;
import com.huawei.cloud.tvsdk.net.rsp.OpenStreamBean;
import com.huawei.cloud.tvsdk.net.rsp.QRCodeConvertRsp;

import java.util.Map;

/**
 * Description： MVP
 *
 */
public interface QRCodeScanContract {

    //presenter层的接口方法
    interface presenter {

        //交互码解析，得到imei和cid
        Map<String, String> interactCodeData(String str);

        //公共服务获取二维码类型
        void getQRCodeConvert(String imei, String cid);

        //查询设备在线状态
        void searchDeviceOnline(CloudDevice cloudDevice);

        //对二维码进行解码，获取其中的内容
        void decodeImageCode(Uri imageUrl);

        //开始连接设备
        void doStartConnect(String imei, String cid);

        //通过开流获取厂商URL
        void openStreaming(String qrCode);

        //获取用户协议信息
        void getHtmlPath(boolean isGradeNumerical);

        //处理相册选择图片结果
        String handleImageOnKitkat(Uri data);

        //处理相册选择图片结果
        String getImagePath(Uri uri, String selection);

        //识别二维码类型
        String getQRCodeType(String qrCode);

        //获取请求地址
        String getQRCodeHtmlPath(String deviceIMSI, String cid, boolean isGradeNumerical);
    }

    //view层的接口方法
    interface view extends IBaseView {

        //显示加载圈
        void showLoadingView();

        //隐藏加载圈
        void hideLoadingView();

        //交互码，获取consentID成功回调
        void getQRCodeConvertSuccess(QRCodeConvertRsp.Data data);

        //交互码，获取consentID失败回调
        void getQRCodeConvertFailed(String errCode, String errMsg);

        //连接状态回调
        void doStartConnectStateBack(int connectStatus, String result, String errMsg);

        //设备在线状态回调
        void deviceOnlineStateBack(int onlineStatus);

        /**
         * Success side of image decoding, carrying the text read from the code in the image.
         */
        void decodeImageSuccess(String codeStr);

        /**
         * Failure side of image decoding, with the same errCode/errMsg shape as the other failure
         * callbacks.
         */
        void decodeImageFailed(String errCode, String errMsg);

        //通过开流获取厂商URL
        void openStreamingSuccess(OpenStreamBean.Data data);

        //通过开流获取厂商URL失败
        void openStreamingFailed(String errCode, String errMsg);

        //获取公共消息成功
        void getCommonMessageSuccess(GetCommonMessage.Data data);

        //获取公共消息失败
        void getCommonMessageFailed(String errCode, String errMsg);

        //获取用户协议地址失败回调
        void getHtmlPathFailed(String errMessage, String url);
    }
}
