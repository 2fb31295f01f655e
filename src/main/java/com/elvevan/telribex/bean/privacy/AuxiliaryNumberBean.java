/*
 * Carries a function name with a list of auxiliary number entries, each pairing an index string
 * with a phone number string. toString uses a single-quoted key=value style rather than JSON. The
 * list prints through List.toString, which calls each entry's own toString.
 */
package com.elvevan.telribex.bean.privacy;

import java.util.List;

public class AuxiliaryNumberBean {
    public String funcName;
    /**
     * Null until set, and toString then prints paramsJson=null; an empty list prints as
     * paramsJson=[].
     */
    public List<ParamsJsonBean> paramsJson;

    public String getFuncName() {
        return funcName;
    }

    public List<ParamsJsonBean> getParamsJson() {
        return paramsJson;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setParamsJson(List<ParamsJsonBean> paramsJson) {
        this.paramsJson = paramsJson;
    }

    @Override
    public String toString() {
        return "{" +
                "funcName='" + funcName + '\'' +
                ", paramsJson=" + paramsJson +
                '}';
    }

    public static class ParamsJsonBean {
        public String index;//副号id
        public String auxiliaryPhoneNumber;//副号码

        public String getAuxiliaryPhoneNumber() {
            return auxiliaryPhoneNumber;
        }

        public String getIndex() {
            return index;
        }

        public void setAuxiliaryPhoneNumber(String auxiliaryPhoneNumber) {
            this.auxiliaryPhoneNumber = auxiliaryPhoneNumber;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        @Override
        public String toString() {
            // With index "2" and number "100" the output is {index='2',
            // auxiliaryPhoneNumber='100'}; a null value prints as 'null' inside the quotes.
            return "{" +
                    "index='" + index + '\'' +
                    ", auxiliaryPhoneNumber='" + auxiliaryPhoneNumber + '\'' +
                    '}';
        }
    }
}
