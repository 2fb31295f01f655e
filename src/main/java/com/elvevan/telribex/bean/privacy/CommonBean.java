/*
 * Pairs a function name with its parameters kept as one raw string, leaving any parsing of that
 * string to the caller; there is no toString override.
 */
package com.elvevan.telribex.bean.privacy;

public class CommonBean {

    public String funcName;
    public String paramsJson;

    public String getFuncName() {
        return funcName;
    }

    public String getParamsJson() {
        return paramsJson;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setParamsJson(String paramsJson) {
        this.paramsJson = paramsJson;
    }
}
