package com.elvevan.telribex.bean.request;

/**
 * Feedback form: text, contact e-mail, the uploaded image URLs joined by commas, and the type chosen.
 */
public class FeedBackBean {

    public String content;
    public String email;
    public String img;
    public int type;

    public String getContent() {
        return content;
    }

    public String getEmail() {
        return email;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(int type) {
        this.type = type;
    }
}
