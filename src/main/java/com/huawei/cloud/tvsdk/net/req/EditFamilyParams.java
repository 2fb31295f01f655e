package com.huawei.cloud.tvsdk.net.req;

/**
 * Body of family/manage/update: the family's id and its new name.
 */
public class EditFamilyParams {
    //家庭id
    public long id;
    //家庭名称
    public String familyName;

    public void setId(long id) {
        this.id = id;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }
}
