/*
 * Mutable holder for a user's account name, phone, nickname and avatar URL, with one getter and
 * one setter per field and no checks; the fields are also public, so they can be read or written
 * directly.
 */
package app.model;

public class UserInfo2 {
    public String accountName;
    public String phone;
    public String nickname;
    public String avatarUrl;

    public String getAccountName() {
        return accountName;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
