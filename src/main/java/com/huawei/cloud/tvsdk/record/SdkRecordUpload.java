/*
 * Builds an operation-log request and uploads it in the background. A Builder fills an OprLogReq
 * and hands that same object to a new SdkRecordUpload. send then runs an AsyncTask that serializes
 * the request to JSON and posts it to the batch log URL with the common POST headers. A parsed
 * response whose header status is "200" counts as success. A transport failure, an unparsable
 * response, a missing header or data, or any other status counts as failure. An optional callback
 * receives the outcome.
 */
package com.huawei.cloud.tvsdk.record;

import android.os.AsyncTask;

import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.base.SdkBaseNetWork;
import com.huawei.cloud.tvsdk.net.req.OprLogReq;
import com.huawei.cloud.tvsdk.net.rsp.OprLogRsp;
import com.huawei.cloud.tvsdk.util.CommonUtil;
import com.huawei.cloud.tvsdk.util.JsonUtil;
import com.huawei.cloud.tvsdk.util.log.Logger;

import java.io.IOException;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Call;

public class SdkRecordUpload {
    public static final String TAG = "SdkRecordUpload";
    /**
     * Holds the reference from the Builder that filled it, so setAction calls made on that builder
     * after build still change this request.
     */
    public final OprLogReq mOprLogReq;

    public SdkRecordUpload(final OprLogReq mOprLogReq) {
        this.mOprLogReq = mOprLogReq;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each call starts a new task through the one-argument constructor, which leaves the callback
     * null, so the outcome is only logged.
     */
    public void send() {
        new SdkRecordUploadTask(mOprLogReq).execute();
    }

    public static class Builder {
        /**
         * Each builder has one request object; both setAction overloads write into it and return
         * the builder for chaining.
         */
        public final OprLogReq mOprLogReq = new OprLogReq();

        public Builder setAction(final String action) {
            mOprLogReq.setAction(action);
            return this;
        }

        public Builder setAction(final String key, final String value) {
            mOprLogReq.setAction(key, value);
            return this;
        }

        public SdkRecordUpload build() {
            return new SdkRecordUpload(mOprLogReq);
        }
    }

    /**
     * A raw AsyncTask that prepares the JSON body and headers inside doInBackground, passes them
     * to the network layer with a callback, and always returns null.
     */
    public static class SdkRecordUploadTask extends AsyncTask {
        public final OprLogReq mOprLogReq;
        /**
         * Null when the task is created through the one-argument constructor; every result path
         * checks for null before reporting.
         */
        public RecordUploadCallBack mCallBack;

        public SdkRecordUploadTask(final OprLogReq mOprLogReq) {
            this.mOprLogReq = mOprLogReq;
        }

        public SdkRecordUploadTask(final OprLogReq mOprLogReq, final RecordUploadCallBack callBack) {
            this.mOprLogReq = mOprLogReq;
            this.mCallBack = callBack;
        }

        @Override
        public Object doInBackground(final Object[] objects) {
            final String action = mOprLogReq.getAction();
            Logger.d(TAG, "埋点上报 action = " + action);
            // The whole request object is serialized as the body.
            final String requestJson = JsonUtil.object2JsonString(mOprLogReq);
            final String url = Constant.ApiUrl.UPLOAD_BATCH_LOG;
            final Map<String, String> headers = CommonUtil.getPostHeaders();
            SdkBaseNetWork.getInstance()
                    .requestJson("", url, requestJson, headers, new NetCallback() {
                        @Override
                        public void onFailure(final Call call, final IOException e) {
                            e.printStackTrace();
                            Logger.d(TAG, action + " 埋点上报失败  (╯︹╰)b ");
                            if (mCallBack != null) {
                                mCallBack.fail();
                            }
                        }

                        @Override
                        public void onNetFailure() {
                            Logger.d(TAG, action + " 埋点上报失败  (╯︹╰)b ");
                            if (mCallBack != null) {
                                mCallBack.fail();
                            }
                        }

                        @Override
                        public void onResponse(final Call call, final Response response) {
                            final OprLogRsp cloudAppDetailResp = JsonUtil.parseObject(response, OprLogRsp.class,
                                    false);
                            // A response that fails to parse, or that lacks a header or data,
                            // counts as failure before any status is read.
                            if (cloudAppDetailResp == null || cloudAppDetailResp.getHeader() == null
                                    || cloudAppDetailResp.getData() == null) {
                                Logger.d(TAG, action + " 埋点上报失败  (╯︹╰)b ");
                                if (mCallBack != null) {
                                    mCallBack.fail();
                                }
                                return;
                            }
                            final String status = cloudAppDetailResp.getHeader().getStatus();
                            final String errMsg = cloudAppDetailResp.getHeader().getErrMsg();
                            // Only a status string equal to "200" counts as success; any other
                            // value, including null, is logged with its error message as a
                            // failure.
                            if ("200".equals(status)) {
                                Logger.d(TAG, action + " 埋点上报成功  （￣︶￣）↗");
                                if (mCallBack != null) {
                                    mCallBack.success();
                                }
                            } else {
                                Logger.d(TAG, action + " 埋点上报失败  (╯︹╰)b = " + errMsg);
                                if (mCallBack != null) {
                                    mCallBack.fail();
                                }
                            }
                        }
                    });
            return null;
        }
    }

    public interface RecordUploadCallBack {
        public void success();

        public void fail();
    }
}
