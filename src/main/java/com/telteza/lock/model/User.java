/*
 * Mutable user record built with every field at once. Only mobile, nickName, headPic and birthday
 * have setters, so realName, status and sex change only through the constructor or clear().
 */
package com.telteza.lock.model;

/**
 * 当前登录用户, the row of table user.
 */
public class User {
    private String mobile;
    private String nickName;
    private String realName;
    private String headPic;
    /**
     * status and sex are byte codes; clear() resets both to 0.
     */
    private byte status;
    private byte sex;
    private String birthday;

    public User(String mobile, String nickName, String realName, String headPic, byte status, byte sex, String birthday) {
        this.mobile = mobile;
        this.nickName = nickName;
        this.realName = realName;
        this.headPic = headPic;
        this.status = status;
        this.sex = sex;
        this.birthday = birthday;
    }

    /**
     * Wipes every field; the object itself stays as App.currentUser.
     */
    public void clear() {
        // Resetting the fields in place, instead of replacing the object, means every holder of
        // this reference sees the wiped state at once.
        mobile = null;
        nickName = null;
        realName = null;
        headPic = null;
        status = 0;
        sex = 0;
        birthday = null;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public byte getStatus() {
        return status;
    }

    public byte getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
