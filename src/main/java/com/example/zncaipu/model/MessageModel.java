/*
 * Stores a push message in the local database through LitePal. Each instance records the current
 * user's id and its creation time when it is constructed. The extra parameters are kept as one
 * JSON string column and converted to or from a map by SpDataUtil on each get and set. Editing the
 * map returned by getModel does not change the stored string until setModel is called with it
 * again.
 */
package com.example.zncaipu.model;

import com.example.zncaipu.util.SpDataUtil;

import org.litepal.crud.LitePalSupport;

import java.util.Map;

/**
 * 推送消息，存在本地数据库
 */
public class MessageModel extends LitePalSupport {
    private String userId;//所属用户
    private String title;
    private String content;
    private String type;//1绑定请求
    private String model;//推送的额外参数，json
    private String messageId;
    private String messageType;//1设备 2系统 3个人
    /**
     * New messages start unread, and setWd(false) marks one as read.
     */
    private boolean wd = true;//未读
    private long time;

    public MessageModel() {
        // Without a login the owner becomes an empty string, not null. getLogin is called a second
        // time to read the id.
        this.userId = SpDataUtil.getLogin() == null ? "" : SpDataUtil.getLogin().getId();
        // Set only here and never changed by a setter, so it is the moment the object was built.
        this.time = System.currentTimeMillis();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, String> getModel() {
        return SpDataUtil.Json2Map(model);
    }

    public void setModel(Map<String, String> model) {
        this.model = SpDataUtil.Map2Json(model);
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public boolean isWd() {
        return wd;
    }

    public void setWd(boolean wd) {
        this.wd = wd;
    }

    public long getTime() {
        return time;
    }
}
