/*
 * Stores the logged-in user and the token as JSON strings in shared preferences, reads and deletes
 * message rows in the LitePal database for the current user, and converts string maps to and from
 * JSON. Login state depends only on the stored user string: an empty or missing value means logged
 * out.
 */
package com.example.zncaipu.util;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.zncaipu.model.LoginModel;
import com.example.zncaipu.model.MessageModel;
import com.example.zncaipu.model.TokenModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class SpDataUtil {
    //用户
    public static void setLogin(LoginModel loginModel) {
        SPUtils.getInstance().put(Constants.sp_User, new Gson().toJson(loginModel));
    }
    //如果从保存的地方删掉user就退出了
    public static void removeLogin() {
        // An empty string is written instead of removing the key. getLogin treats it as absent and
        // returns null, so isLogin becomes false.
        SPUtils.getInstance().put(Constants.sp_User, "");
    }
    public static LoginModel getLogin() {
        String sp_user = SPUtils.getInstance().getString(Constants.sp_User, "");
        // An empty or missing value returns null without parsing, and the same rule applies to the
        // token below.
        if (StringUtils.isEmpty(sp_user)) {
            return null;
        }
        LoginModel loginModel = new Gson().fromJson(sp_user, LoginModel.class);
        return loginModel;
    }
    public static boolean isLogin() {
        return getLogin()!=null;
    }
    //token
    public static void setToken(TokenModel tokenModel) {
        SPUtils.getInstance().put(Constants.sp_token, new Gson().toJson(tokenModel));
    }
    public static TokenModel getToken() {
        String sp_token = SPUtils.getInstance().getString(Constants.sp_token, "");
        if (StringUtils.isEmpty(sp_token)) {
            return null;
        }
        TokenModel tokenModel = new Gson().fromJson(sp_token, TokenModel.class);
        return tokenModel;
    }


    //消息管理
    public static List<MessageModel> getMessageList(String messageType) {
        // A user must be logged in, because getLogin() is dereferenced directly. Rows are limited
        // to that user's id and the given type, with the newest time first.
        List<MessageModel> list=LitePal.where("userId = ? and messageType = ?",SpDataUtil.getLogin().getId(),messageType).order("time desc").find(MessageModel.class);
        return list;
    }
    public static void removeMessageList(String messageType) {
        List<MessageModel> list = LitePal.where("userId = ? and messageType = ?",SpDataUtil.getLogin().getId(),messageType).find(MessageModel.class);
        // Rows are deleted one at a time through each model's own delete().
        for (MessageModel model : list) {
            model.delete();
        }
    }

    public static MessageModel getMessageModel(String messageId) {
        // messageId is matched across all users. findFirst returns null when no row matches.
        MessageModel model = LitePal.where("messageId = ?",messageId).findFirst(MessageModel.class);
        return model;
    }
    public static List<MessageModel> getMessageList() {
        List<MessageModel> list = LitePal.where("userId = ?",SpDataUtil.getLogin().getId()).find(MessageModel.class);
        return list;
    }

    //map转json
    public static String Map2Json(Map<String, String> map) {
        // Complex map key serialization changes the output only for keys that are not primitives.
        // With String keys the result is a plain JSON object.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String src = gson.toJson(map);
        return src;
    }

    public static Map<String, String> Json2Map(String json) {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        // The TypeToken supplies the full Map<String, String> type, so Gson builds String values
        // rather than choosing value types on its own.
        Map map = gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        return map;
    }

}
