/*
 * Holds the signed-in user's profile. The id and username have no setters, while openid, the
 * avatar and every profile field can be changed in place. MessageModel and SearchModel read getId
 * through SpDataUtil.getLogin to tag the rows they create with their owner.
 */
package com.example.zncaipu.model;

/**
 * 登录的用户
 */
public class LoginModel {
    /**
     * Copied into MessageModel and SearchModel as the userId of each new row.
     */
    private String id;
    private String username;//手机号
    private String openid;//微信唯一标识
    private String headImgUrl;//头像
    private String nick_name;
    /**
     * Kept as a string code, so compare it with equals on the text.
     */
    private String sex;//1男 2女
    private String hometown;
    private String region;
    private String person_sign;//个性签名
    private String occupation;//职业
    /**
     * Plain text, and no date format is checked here.
     */
    private String birthday;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPerson_sign() {
        return person_sign;
    }

    public void setPerson_sign(String person_sign) {
        this.person_sign = person_sign;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
