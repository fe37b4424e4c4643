/*
 * Builds request parameter objects for HTTP calls. Each instance starts with the stored location
 * and the logged-in user's id, and static factories or setters then fill the fields a given
 * request needs. The factories cover password registration, registration with openid, headimgurl
 * and nick name, password login, openid login, code login and paging. Every factory goes through
 * the no-argument constructor, so all of them carry location and user_id. The factories store
 * passwords as an MD5 hex string, while setPassword stores its argument unchanged. Fields left
 * unset stay null, and page and rowSize default to 0 and 10.
 */
package com.example.zncaipu.model.sendHttp;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.zncaipu.model.CmParamModel;
import com.example.zncaipu.model.DevSendFoodModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.SpDataUtil;
import com.google.gson.Gson;

public class SendModel {

    private String mobile;
    private String sign;
    private String username;
    private String password;
    private String messageCode;
    /**
     * Both register factories set this to "2".
     */
    private String register_type;
    private String location;
    private String nick_name;
    private String noopsyche_type;
    private String login_device_type;// 登录设备类型
    private String mobile_id;// 移动端唯一标识
    private String openid;// 微信唯一标识
    private String length;
    private String user_id;// 当前登入的用户id
    private String name;
    private String headimgurl;// 用户头像路径
    private String sex;// 性别: 1男 2女
    private String region;// 地区
    private String birthday;// 生日
    private String occupation;// 职业
    private String hometown;// 家乡
    private String person_sign;// 个性签名
    private String cook_id;// 菜谱id
    /**
     * Kept apart from cook_id: each has its own setter and getter, and setting one leaves the
     * other null unless it is set too.
     */
    private String cookId;// 菜谱id
    private String mode;
    private String sort;
    private String group_id;// 组的id
    private String operate_type;// 操作类型
    private String code;
    private String type;
    private String content;
    private String upgrade_id;
    private String secret;
    private String appid;
    private String cm_ids;
    private String cm_param;// json 格式
    private String cm_id;
    private String pet_name;// 别名
    private String device_sn;// 设备
    /**
     * Serialized as a nested object, unlike cm_param, which is held as a ready-made JSON string.
     */
    private DevSendFoodModel command;// 命令烹饪的菜谱
    private String operate;

    /**
     * Fills mobile, the MD5 hex of pwd and the message code, and fixes register_type to "2".
     * Location and user_id come from the constructor.
     */
    public static SendModel getRegisterModel(String mobile, String pwd, String code) {
        SendModel registerRequest = new SendModel();
        registerRequest.setMobile(mobile);
        // encryptMD5ToString turns the plain password into its MD5 digest as a hex string, so the
        // plain text is not kept in the request.
        registerRequest.setPassword(EncryptUtils.encryptMD5ToString(pwd));
        registerRequest.setMessageCode(code);
        registerRequest.setRegister_type("2");
        return registerRequest;
    }

    /**
     * Sets the same fields and register_type as getRegisterModel, plus openid, headimgurl and the
     * nick name passed as nickName.
     */
    public static SendModel getRegisterModelWx(String mobile, String pwd, String code, String openid, String headimgurl, String nickName) {
        SendModel registerRequest = new SendModel();
        registerRequest.setOpenid(openid);
        registerRequest.setHeadimgurl(headimgurl);
        registerRequest.setNick_name(nickName);
        registerRequest.setMobile(mobile);
        registerRequest.setPassword(EncryptUtils.encryptMD5ToString(pwd));
        registerRequest.setMessageCode(code);
        registerRequest.setRegister_type("2");
        return registerRequest;
    }

    /**
     * Password login with the username and the MD5 hex of pwd. mobile_id and login_device_type are
     * set the same way as in getLoginWx and getLoginModel_code.
     */
    public static SendModel getLoginModel(String username, String pwd) {
        SendModel loginRequest = new SendModel();
        loginRequest.setUsername(username);
        loginRequest.setPassword(EncryptUtils.encryptMD5ToString(pwd));
        // mobile_id is read from SPUtils under Constants.sp_um_token and falls back to an empty
        // string when nothing is saved there, so the request can still be built before that token
        // exists.
        loginRequest.setMobile_id(SPUtils.getInstance().getString(Constants.sp_um_token, ""));
        loginRequest.setLogin_device_type("2");
        return loginRequest;
    }

    /**
     * Login by openid alone; no username, mobile or password is set.
     */
    public static SendModel getLoginWx(String openId) {
        SendModel loginRequest = new SendModel();
        loginRequest.setOpenid(openId);
        loginRequest.setMobile_id(SPUtils.getInstance().getString(Constants.sp_um_token, ""));
        loginRequest.setLogin_device_type("2");
        return loginRequest;
    }

    /**
     * Login by mobile and message code; no password is set.
     */
    public static SendModel getLoginModel_code(String mobile, String code) {
        SendModel loginRequest = new SendModel();
        loginRequest.setMobile(mobile);
        loginRequest.setMessageCode((code));
        loginRequest.setMobile_id(SPUtils.getInstance().getString(Constants.sp_um_token, ""));
        loginRequest.setLogin_device_type("2");
        return loginRequest;
    }

    /**
     * Only page is set here; rowSize keeps its default of 10 unless setRowSize is called
     * afterwards.
     */
    public static SendModel getPageModel(int page) {
        SendModel loginRequest = new SendModel();
        loginRequest.setPage((page));
        return loginRequest;
    }

    /**
     * Stays 0 until setPage or getPageModel sets it.
     */
    private int page;// 页码
    /**
     * The default of 10 applies to every instance, including ones not used for paging.
     */
    private int rowSize = 10;// 每页显示的条数

    /**
     * Runs for every instance, including those built by the factories. location comes from SPUtils
     * under Constants.sp_Location, or an empty string if absent. user_id is the stored login's id,
     * or an empty string when SpDataUtil.getLogin() returns null. Both are taken once at
     * construction, so an object built before login keeps an empty user_id unless setUser_id is
     * called.
     */
    public SendModel() {
        this.location = SPUtils.getInstance().getString(Constants.sp_Location, "");
        this.user_id = SpDataUtil.getLogin() == null ? "" : SpDataUtil.getLogin().getId();
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    /**
     * Plain flag, false until setCheckMobile(true) is called; none of the factories here set it.
     */
    public boolean isCheckMobile() {
        return checkMobile;
    }

    public void setCheckMobile(boolean checkMobile) {
        this.checkMobile = checkMobile;
    }

    private boolean checkMobile = false;

    public String getNoopsyche_type() {
        return noopsyche_type;
    }

    public void setNoopsyche_type(String noopsyche_type) {
        this.noopsyche_type = noopsyche_type;
    }

    /**
     * Returns the stored string, which is JSON when it came from the CmParamModel overload of
     * setCm_param.
     */
    public String getCm_param() {
        return cm_param;
    }

    public DevSendFoodModel getCommand() {
        return command;
    }

    public void setCommand(DevSendFoodModel command) {
        this.command = command;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCm_ids() {
        return cm_ids;
    }

    public void setCm_ids(String cm_ids) {
        this.cm_ids = cm_ids;
    }

    /**
     * Serializes model to a JSON string with a new Gson instance and stores that string, so later
     * changes to model do not reach cm_param.
     */
    public void setCm_param(CmParamModel model) {
        this.cm_param = new Gson().toJson(model);
    }

    /**
     * Stores the string as given, with no check that it is JSON, and replaces any value the
     * CmParamModel overload wrote earlier.
     */
    public void setCm_param(String cm_param) {
        this.cm_param = cm_param;
    }

    public String getCm_id() {
        return cm_id;
    }

    public void setCm_id(String cm_id) {
        this.cm_id = cm_id;
    }

    public String getPet_name() {
        return pet_name;
    }

    public void setPet_name(String pet_name) {
        this.pet_name = pet_name;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getUpgrade_id() {
        return upgrade_id;
    }

    public void setUpgrade_id(String upgrade_id) {
        this.upgrade_id = upgrade_id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    /**
     * Maps the display value to the code stored in sex: "男" gives "1", "女" gives "2", and any
     * other text, such as an empty string, gives "0". sexValue must not be null, because a switch
     * on a null String throws NullPointerException.
     */
    public void setSex(String sexValue) {
        switch (sexValue) {
            case "男":
                this.sex = "1";
                break;
            case "女":
                this.sex = "2";
                break;
            // Unmatched input, for example "other", lands here and stores "0" instead of raising
            // an error.
            default:
                this.sex = "0";
                break;
        }
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setPerson_sign(String person_sign) {
        this.person_sign = person_sign;
    }

    public void setCookId(String cookId) {
        this.cookId = cookId;
    }

    public void setCook_id(String cook_id) {
        this.cook_id = cook_id;
    }

    public void setOperate_type(String operate_type) {
        this.operate_type = operate_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Overrides the default of 10; there is no range check, so 0 or a negative value is stored
     * unchanged.
     */
    public void setRowSize(int rowSize) {
        this.rowSize = rowSize;
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * Replaces the id the constructor took from SpDataUtil.getLogin().
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setLogin_device_type(String login_device_type) {
        this.login_device_type = login_device_type;
    }

    public void setMobile_id(String mobile_id) {
        this.mobile_id = mobile_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Stores the argument unchanged; only the factories apply the MD5 step.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setRegister_type(String register_type) {
        this.register_type = register_type;
    }

    /**
     * Replaces the value the constructor read under Constants.sp_Location.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getAppid() {
        return appid;
    }

    public String getSecret() {
        return secret;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSign() {
        return sign;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getRegister_type() {
        return register_type;
    }

    public String getLocation() {
        return location;
    }

    public String getMobile_id() {
        return mobile_id;
    }

    public String getLogin_device_type() {
        return login_device_type;
    }

    public String getLength() {
        return length;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getPage() {
        return page;
    }

    public int getRowSize() {
        return rowSize;
    }

    public String getName() {
        return name;
    }

    public String getMode() {
        return mode;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getSort() {
        return sort;
    }

    public String getCookId() {
        return cookId;
    }

    public String getCook_id() {
        return cook_id;
    }

    public String getOperate_type() {
        return operate_type;
    }

    public String getNick_name() {
        return nick_name;
    }

    /**
     * Returns "1", "2" or "0" after setSex, or null if setSex was never called.
     */
    public String getSex() {
        return sex;
    }

    public String getRegion() {
        return region;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getHometown() {
        return hometown;
    }

    public String getPerson_sign() {
        return person_sign;
    }
}
