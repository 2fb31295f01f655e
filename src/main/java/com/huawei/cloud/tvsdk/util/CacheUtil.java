/*
 * Holds in-memory family and device lists on one lazily created shared instance, plus a single
 * family object persisted as JSON in shared preferences under Family_Key. Family entries are
 * matched by id: adding an existing id only updates its name, while a new one is inserted at the
 * front. The device list can be replaced, extended or cleared, and getCacheTabDeviceList returns a
 * filtered copy without devices whose deviceType is 1. Getters hand out the live lists, so changes
 * made through them are seen by every user of the instance.
 */
package com.huawei.cloud.tvsdk.util;

import android.annotation.SuppressLint;

import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;
import com.huawei.cloud.tvsdk.util.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CacheUtil {
    public static final String Family_Key = "Family_Key";

    public List<CloudFamily> mCacheFamilyList = new ArrayList<>();
    public List<CloudDevice> mCacheDeviceList = new ArrayList<>();

    /**
     * 获取缓存的CloudFamily
     *
     * @return
     */
    public static CloudFamily getCacheFamily() {
        // A static read of the JSON written by setCacheFamily. A parse failure inside getObject
        // yields null.
        return SharePreferencesUtil.getObject(Family_Key, CloudFamily.class);
    }

    public static CacheUtil getInstance() {
        // Created on the first call; every later call returns the same instance.
        if (mInstance == null) {
            mInstance = new CacheUtil();
        }
        return mInstance;
    }

    /**
     * 过滤掉deviceType为1的设备
     *
     * @return 过滤之后返回的数据
     */
    private List<CloudDevice> getTabDeviceData(List<CloudDevice> cloudDeviceList) {
        if (cloudDeviceList == null) {
            return null;
        }
        // Works on a copy so removing entries never changes the cache. For example, devices of
        // types [0, 1, 2] give [0, 2] while the cache keeps all three.
        List<CloudDevice> deviceList = new ArrayList<>(cloudDeviceList);
        Iterator<CloudDevice> iterator = deviceList.iterator();
        while (iterator.hasNext()) {
            int device = iterator.next().deviceType;
            if (1 == device) {
                iterator.remove();
            }
        }
        return deviceList;
    }

    @SuppressLint("StaticFieldLeak")
    public static CacheUtil mInstance;

    /**
     * 判断CloudFamily列表是否已经存在，存在则更新
     *
     * @param cloudFamily
     * @return
     */
    private boolean isHasCacheFamily(CloudFamily cloudFamily) {
        boolean isHasFamily = false;
        List<CloudFamily> familyList = getCacheFamilyList();
        for (CloudFamily familyItem : familyList) {
            // On the first id match, the cached entry's familyName is overwritten with the
            // incoming one, so this check doubles as a name update. The entry's other fields stay
            // unchanged.
            if (cloudFamily.id == familyItem.id) {
                isHasFamily = true;
                familyItem.familyName = cloudFamily.familyName;
                break;
            }
        }
        return isHasFamily;
    }

    public void addCacheDeviceList(List<CloudDevice> cacheDeviceList) {
        mCacheDeviceList.addAll(cacheDeviceList);
    }

    public void addCacheFamily(CloudFamily cloudFamily) {
        Logger.d("CacheUtil", "addCacheFamily " + getCacheFamilyList().size());
        // New families go to index 0, so the most recently added comes first. An id already
        // present keeps its position and only gets the new name.
        if (!isHasCacheFamily(cloudFamily)) {
            getCacheFamilyList().add(0, cloudFamily);
        }
    }

    /**
     * 清除缓存的CloudFamily
     */
    public void clear() {
        // Only the persisted family is dropped; the in-memory lists are untouched.
        SharePreferencesUtil.remove(Family_Key);
    }

    public void clearDeviceData() {
        mCacheDeviceList.clear();
    }

    public List<CloudDevice> getCacheDeviceList() {
        return mCacheDeviceList;
    }

    public List<CloudFamily> getCacheFamilyList() {
        return mCacheFamilyList;
    }

    /**
     * 获取过滤掉deviceType为1的设备后的数据
     *
     * @return
     */
    public List<CloudDevice> getCacheTabDeviceList() {
        return getTabDeviceData(getCacheDeviceList());
    }

    public void removeCacheFamily(CloudFamily cloudFamily) {
        // Removes every entry carrying the id, not just the first, through the iterator so the
        // list is not changed under a for-each loop.
        if (isHasCacheFamily(cloudFamily)) {
            long familyId = cloudFamily.id;
            List<CloudFamily> familyList = getCacheFamilyList();
            Iterator<CloudFamily> iterator = familyList.iterator();
            while (iterator.hasNext()) {
                CloudFamily familyItem = iterator.next();
                if (familyId == familyItem.id) {
                    iterator.remove();
                }
            }
        }
    }

    public void setCacheDeviceList(List<CloudDevice> cloudDeviceList) {
        // Clears before copying, so the argument must not be the cached list itself, or the cache
        // would end up empty.
        mCacheDeviceList.clear();
        mCacheDeviceList.addAll(cloudDeviceList);
    }

    /**
     * 写入CloudFamily
     *
     * @param cloudFamily
     */
    public void setCacheFamily(CloudFamily cloudFamily) {
        SharePreferencesUtil.putObject(Family_Key, cloudFamily);
    }

    public void setCacheFamilyList(List<CloudFamily> cacheFamilyList) {
        Logger.d("CacheUtil", "setCacheFamilyList " + cacheFamilyList.size());
        // If clearing or copying throws, the field is replaced by a fresh list holding the new
        // entries. Lists handed out earlier by getCacheFamilyList then no longer reflect updates.
        try {
            mCacheFamilyList.clear();
            mCacheFamilyList.addAll(cacheFamilyList);
        } catch (Exception e) {
            e.printStackTrace();
            mCacheFamilyList = new ArrayList<>();
            mCacheFamilyList.addAll(cacheFamilyList);
        }
    }
}
