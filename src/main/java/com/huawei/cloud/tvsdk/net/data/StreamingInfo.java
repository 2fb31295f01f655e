/*
 * Describes one streaming message: an action string, the sending device and the target. Each side
 * carries an id, uid, admin string, token and a permission map.
 */
package com.huawei.cloud.tvsdk.net.data;

import java.util.HashMap;

/**
 * Permissions, ToInfo and DeviceInfo are inner, non-static classes, so code outside StreamingInfo
 * must create them through an instance (info.new ToInfo()). Permissions keeps its four rights as
 * int fields that start at 0. ToInfo and DeviceInfo instead keep rights in a String-to-Integer
 * map.
 */
public class StreamingInfo {

    /**
     * action
     */
    public String action;

    /**
     * from
     */
    public DeviceInfo from;

    /**
     * to
     */
    public ToInfo to;

    /**
     * Permissions
     */
    public class Permissions {

        /**
         * control : 屏幕遥控权限
         */
        public int control = 0;

        /**
         * camera : 屏幕摄像头权限
         */
        public int camera = 0;

        /**
         * microphone : 屏幕麦克风权限
         */
        public int microphone = 0;

        /**
         * secureInput
         */
        public int secureInput = 0;
    }

    /**
     * ToInfo
     */
    public class ToInfo {
        /**
         * id
         */
        public String id;

        /**
         * uid
         */
        public String uid;

        /**
         * 管理员权限
         */
        public String admin;

        /**
         * token
         */
        public String token;

        /**
         * permissions
         */
        public HashMap<String, Integer> permissions;
    }

    /**
     * DeviceInfo
     */
    public class DeviceInfo {
        /**
         * 设备类型
         */
        public String devType;

        /**
         * id
         */
        public String id;

        /**
         * uid
         */
        public String uid;

        /**
         * 管理员权限
         */
        public String admin;

        public String authFeature;

        /**
         * 权限
         */
        public HashMap<String, Integer> permissions;

        /**
         * token
         */
        public String token;

        /**
         * Returns the stored map itself, not a copy, so changes made through the result change
         * this DeviceInfo. It returns null if no map was ever set.
         */
        public HashMap<String, Integer> getPermissions() {
            return permissions;
        }

        /**
         * Stores the caller's map by reference, so the caller's later edits show up here too.
         */
        public void setPermissions(HashMap<String, Integer> permissions) {
            this.permissions = permissions;
        }
    }
}
