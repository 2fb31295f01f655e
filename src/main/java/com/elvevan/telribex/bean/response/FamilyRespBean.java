package com.elvevan.telribex.bean.response;

import java.util.List;

/**
 * The families of the user (family/manage/list).
 */
public class FamilyRespBean {

    public List<DataBean> data;
    public HeaderBean header;

    public List<DataBean> getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    /**
     * One family.
     */
    public static class DataBean {

        public long id;
        public String familyName;

        public long getId() {
            return id;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }
    }
}
