/*
 * Response whose data holds two strings, family and invitation. HtmlPathData is an inner,
 * non-static class, so building one needs a GetHtmlPathRsp instance.
 */
package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;

public class GetHtmlPathRsp extends BaseRsp{
    public HtmlPathData data;

    public HtmlPathData getData() {
        return data;
    }

    public void setData(HtmlPathData data) {
        this.data = data;
    }

    public class HtmlPathData {
        public String family;
        public String invitation;
    }

}
