/*
 * Builds an upload-log request from a phone id and a list of log entries. Each entry has an action
 * and three extra strings.
 */
package com.huawei.cloud.tvsdk.net.req;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 上传日志请求
 **/
public class OprLogReq {
    public String phoneId;
    public List<OprLogModel> bilogs;

    public class OprLogModel {
        public String action;
        public String extra1;
        public String extra2;
        public String extra3;
    }

    /**
     * Leaves bilogs null, so getAction returns "" until an action is set.
     */
    public OprLogReq() {
    }

    /**
     * Returns the first entry's action, or "" when the list is null or empty. Any later entries
     * are ignored.
     */
    public String getAction() {
        if(bilogs!=null && !bilogs.isEmpty()){
            return bilogs.get(0).action;
        }
        return "";
    }

    /**
     * Replaces bilogs with a new one-entry list, which discards any entries set earlier, including
     * a list passed to setBilogs.
     */
    public void setAction(String action) {
        OprLogModel item = new OprLogModel();
        item.action = action;
        bilogs = new ArrayList<>();
        bilogs.add(item);
    }

    public void setBilogs(List<OprLogModel> bilogs) {
        this.bilogs = bilogs;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    /**
     * Builds the same one-entry list as setAction. phoneId stays null until setPhoneId is called.
     */
    public OprLogReq(String action) {
        OprLogModel item = new OprLogModel();
        item.action = action;
        bilogs = new ArrayList<>();
        bilogs.add(item);
    }

    /**
     * Works like setAction(action) but also sets extra1. extra2 and extra3 stay null.
     */
    public void setAction(String action,String extra1) {
        OprLogModel item = new OprLogModel();
        item.action = action;
        item.extra1 = extra1;
        bilogs = new ArrayList<>();
        bilogs.add(item);
    }



}
