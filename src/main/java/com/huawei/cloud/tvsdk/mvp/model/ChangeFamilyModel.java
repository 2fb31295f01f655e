/*
 * Fetches the family list with a request that carries only headers, and reorders a received list
 * newest update first, caching the sorted list.
 */
package com.huawei.cloud.tvsdk.mvp.model;

import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.base.SdkBaseNetWork;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;
import com.huawei.cloud.tvsdk.util.CacheUtil;
import com.huawei.cloud.tvsdk.util.CommonUtil;
import com.huawei.cloud.tvsdk.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Description： Model
 *
 */
public class ChangeFamilyModel {
    public void queryFamilyList(NetCallback callback) {
        String tag = "";
        String url = Constant.ApiUrl.QUERY_FAMILY_LIST;
        Map<String, String> headers = CommonUtil.getPostHeaders();

        // Only url and headers go out, with no body built; the reply is delivered to callback.
        SdkBaseNetWork.getInstance().getJson(tag, url, headers, callback);
    }

    public List<CloudFamily> doSortByUpdateTime(List<CloudFamily> familyList){
        // A null list clears the cache and yields an empty list, so callers can iterate without a
        // null check.
        if (familyList == null) {
            CacheUtil.getInstance().clear();
            return new ArrayList<>();
        }

        //按更新时间倒序排列
        Collections.sort(familyList, (f1, f2) -> {
            Date d1 = DateUtil.getDateFromString(f1.updateTime, "yyyy-MM-dd HH:mm:ss");
            Date d2 = DateUtil.getDateFromString(f2.updateTime, "yyyy-MM-dd HH:mm:ss");
            // Arguments are swapped so later times sort first, e.g. 12:00:00 ahead of 09:30:00 on
            // the same day.
            return DateUtil.compareTo(d2, d1);
        });

        //保存联创空间列表信息
        CacheUtil.getInstance().setCacheFamilyList(familyList);

        return familyList;
    }
}
