/*
 * One list entry whose name starts empty, index at 0 and iconType at 1.
 */
package com.huawei.cloud.tvsdk.net.data;

public class MoreItem {

        //名称
        public String itemName = "";
        //序列
        public int index;
        //图片类型
        public int iconType = 1;
}
