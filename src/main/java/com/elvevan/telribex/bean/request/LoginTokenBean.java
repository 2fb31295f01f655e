/*
 * Holds an action and a token as a mutable bean and renders them as a two-key JSON-style object
 * string.
 */
package com.elvevan.telribex.bean.request;

public class LoginTokenBean {

    public String action;
    public String token;

    public String getAction() {
        return action;
    }

    public String getToken() {
        return token;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Values go in unescaped, so a null token yields "token":"null".
        return "{" +
                "\"action\":\"" + action + '\"' +
                ", \"token\":\"" + token + '\"' +
                '}';
    }
}
