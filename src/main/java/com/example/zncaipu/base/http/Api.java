/*
 * Declares the app's Retrofit service. Each method maps one server path under smartServiceHandler/
 * to an RxJava Observable of a response model. Most calls POST a SendModel body, which the
 * configured converter serializes. The avatar upload is a multipart POST with user_id in the query
 * string, and shareBindQRCode is a GET built only from query parameters. The two WeChat OAuth
 * methods give absolute URLs, which Retrofit uses in place of the base URL. No request is sent
 * until the returned Observable is subscribed, so RxHttpToken can hold a call back until a token
 * has been stored.
 */
package com.example.zncaipu.base.http;

import com.example.zncaipu.model.DevBdListModel;
import com.example.zncaipu.model.DevCommModel;
import com.example.zncaipu.model.FoodInfoModel;
import com.example.zncaipu.model.PanelBean;
import com.example.zncaipu.model.ShareHttpMode;
import com.example.zncaipu.model.TaskInfoModel;
import com.example.zncaipu.model.WxModel;
import com.example.zncaipu.model.WxUserModel;
import com.example.zncaipu.model.YuSheModel;
import com.example.zncaipu.model.YuSheMoreModel;
import com.example.zncaipu.model.sendHttp.AllFoodTypeHttp;
import com.example.zncaipu.model.sendHttp.BannerHttp;
import com.example.zncaipu.model.sendHttp.CaiPuHttp;
import com.example.zncaipu.model.sendHttp.DevListModel;
import com.example.zncaipu.model.sendHttp.GetLoginModel;
import com.example.zncaipu.model.sendHttp.HttpRootListModel;
import com.example.zncaipu.model.sendHttp.ImgUrlHttp;
import com.example.zncaipu.model.sendHttp.SendHttpCookInfo;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.model.sendHttp.SendTokenModel;
import com.example.zncaipu.model.sendHttp.UserListModel;
import com.example.zncaipu.model.sendHttp.VersionModel;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Several methods share one path and differ only in request body or declared response type.
 * Retrofit parses the reply into exactly the declared type, so the caller must pick the variant
 * whose model matches the reply it expects. For example, DevCommModel<PanelBean> and
 * DevCommModel<TaskInfoModel> decode the same envelope with different payload classes. A
 * mismatched choice surfaces as a parse error or as empty fields, not as a different request.
 */
public interface Api {

    /*token*/
    @POST("smartServiceHandler/token")
    Observable<SendTokenModel> token(@Body SendModel base);

    /*用户手机密码登录*/
    @POST("smartServiceHandler/loginByMobile")
    Observable<GetLoginModel> loginByMobile(@Body SendModel base);

    /*重置密码*/
    @POST("smartServiceHandler/resetMobilePassword")
    Observable<HttpResModel> resetMobilePassword(@Body SendModel base);

    /*检验手机验证码*/
    @POST("smartServiceHandler/checkMobileCode")
    Observable<HttpResModel> checkMobileCode(@Body SendModel base);

    /*获取验证码*/
    @POST("smartServiceHandler/getMessageCode")
    Observable<HttpResModel> getMessageCode(@Body SendModel base);

    /*绑定微信号*/
    @POST("smartServiceHandler/bindWechat")
    Observable<HttpResModel> bindWechat(@Body SendModel sendModel);

    /*解绑微信*/
    @POST("smartServiceHandler/unBindWechat")
    Observable<HttpResModel> unBindWechat(@Body SendModel sendModel);

    /*根据手机端用户查询所绑定的设备*/
    @POST("smartServiceHandler/qryDeviceListByMobile")
    Observable<DevBdListModel> qryDeviceListByMobile(@Body SendModel sendModel);

    /*请求绑定二维码*/
    @POST("smartServiceHandler/requestBindQRCode")
    Observable<ShareHttpMode> requestBindQRCode(@Body SendModel sendModel);

    /*C端根据设备编号获取智能控制器信息*/
    @POST("smartServiceHandler/qryIntelligentmodelList")
    Observable<DevListModel> qryIntelligentmodelList(@Body SendModel sendModel);

    /*设备通信*/
    @POST("smartServiceHandler/receiveDeviceComm")
    Observable<DevCommModel<PanelBean>> receiveDeviceComm(@Body SendModel sendModel);

    /*切换头像*/
    @Multipart
    @POST("smartServiceHandler/setUserHead")
    Observable<ImgUrlHttp> setUserHead(@Part MultipartBody.Part img, @Query("user_id") String user_id);

    /*app版本更新查询*/
    @POST("smartServiceHandler/downloadMobileApp")
    Observable<VersionModel> downloadMobileApp(@Body SendModel sendModel);

    /*微信登录*/
    @POST("smartServiceHandler/loginByWechat")
    Observable<GetLoginModel> loginByWechat(@Body SendModel sendModel);

    /*通过微信注册*/
    @POST("smartServiceHandler/registerByWechat")
    Observable<HttpResModel> registerByWechat(@Body SendModel sendModel);

    /*封面菜谱查询*/
    @POST("smartServiceHandler/qryCoverRecommendCook")
    Observable<BannerHttp> qryCoverRecommendCook(@Body SendModel sendModel);

    /*推荐菜谱*/
    @POST("smartServiceHandler/qryRecommendCookList")
    Observable<CaiPuHttp> qryRecommendCookList(@Body SendModel sendModel);

    /*菜谱分组查询*/
    @POST("smartServiceHandler/qryCookGroup")
    Observable<AllFoodTypeHttp> qryCookGroup(@Body SendModel sendModel);

    /*菜谱列表查询*/
    @POST("smartServiceHandler/qryCookList")
    Observable<CaiPuHttp> qryCookList(@Body SendModel sendModel);

    /*收藏菜谱查询*/
    @POST("smartServiceHandler/qryMycollectCookList")
    Observable<CaiPuHttp> qryMycollectCookList(@Body SendModel sendModel);

    /*菜谱详情查询*/
    @POST("smartServiceHandler/qryCookDetail")
    Observable<FoodInfoModel> qryCookDetail(@Body SendModel sendModel);

    /*修改密码*/
    @POST("smartServiceHandler/changeMobilePassword")
    Observable<HttpResModel> changeMobilePassword(@Body SendModel sendModel);

    /*编辑用户信息*/
    @POST("smartServiceHandler/editMobileUser")
    Observable<HttpResModel> editMobileUser(@Body SendModel sendModel);

    /*设置设备昵称*/
    @POST("smartServiceHandler/setDevicePetName")
    Observable<HttpResModel> setDevicePetName(@Body SendModel sendModel);

    /*处理菜谱收藏状态*/
    @POST("smartServiceHandler/handleCookCollectStatus")
    Observable<HttpResModel> handleCookCollectStatus(@Body SendModel sendModel);

    /*处理菜谱点赞状态*/
    @POST("smartServiceHandler/handleCookNiceStatus")
    Observable<HttpResModel> handleCookNiceStatus(@Body SendModel sendModel);

    /*获取微信access_token*/
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WxModel> access_token(@Query("appid") String appid,
                                     @Query("secret") String secret,
                                     @Query("code") String code,
                                     @Query("grant_type") String grant_type);

    /*获取微信用户信息*/
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WxUserModel> userinfo(@Query("access_token") String access_token,
                                     @Query("openid") String openid);

    /*默认预设模式查询*/
    @POST("smartServiceHandler/qryDefaultCookingModeListByUser")
    Observable<YuSheModel> qryDefaultCookingModeListByUser(@Body SendModel sendModel);

    /*自定义预设模式查询*/
    @POST("smartServiceHandler/qryCustomCookingModeListByUser")
    Observable<YuSheModel> qryCustomCookingModeListByUser(@Body SendModel sendModel);

    /**
     * Same endpoint and SendModel body as receiveDeviceComm. The raw DevCommModel return type
     * gives the response converter no payload type argument, so the payload class is left to the
     * converter's default handling.
     */
    @POST("smartServiceHandler/receiveDeviceComm")
    Observable<DevCommModel> receiveDeviceCommOld(@Body SendModel sendModel);

    /*新增联动任务*/
    @POST("smartServiceHandler/addMultipTaskByUser")
    Observable<HttpResModel> addMultipTaskByUser(@Body SendModel sendModel);

    /*更新联动模式*/
    @POST("smartServiceHandler/updateMultipTaskByUser")
    Observable<HttpResModel> updateMultipTaskByUser(@Body SendModel sendModel);

    /*联动模式*/
    @POST("smartServiceHandler/qryMultipTaskListByUser")
    Observable<YuSheMoreModel> qryMultipTaskListByUser(@Body SendModel sendModel);

    /*删除自定义模式*/
    @POST("smartServiceHandler/deleteCustomizeCookingModeByUser")
    Observable<HttpResModel> deleteCustomizeCookingModeByUser(@Body SendModel sendModel);

    /*删除联动模式*/
    @POST("smartServiceHandler/deleteMultipTaskByUser")
    Observable<HttpResModel> deleteMultipTaskByUser(@Body SendModel sendModel);

    /*添加自定义模式*/
    @POST("smartServiceHandler/addCustomizeCookingModeByUser")
    Observable<HttpResModel> addCustomizeCookingModeByUser(@Body SendModel sendModel);

    /*更新自定义任务*/
    @POST("smartServiceHandler/updateCustomizeCookingModeByUser")
    Observable<HttpResModel> updateCustomizeCookingModeByUser(@Body SendModel sendModel);

    /*绑定设备时上送智能控制器上的数据*/
    @POST("smartServiceHandler/reportAppBindDeviceMessage")
    Observable<HttpResModel> reportAppBindDeviceMessage(@Body SendModel sendModel);

    /*分享绑定二维码*/
    @GET("smartServiceHandler/shareBindQRCode")
    Observable<HttpResModel> shareBindQRCode(@Query("user_id") String user_id, @Query("device_sn") String device_sn, @Query("binded_number") String binded_number, @Query("bind_total") String bind_total, @Query("valid_date") String valid_date);

    /*所管理的用户列表*/
    @POST("smartServiceHandler/qryShareMobileUserListByUserAdmin")
    Observable<HttpRootListModel<UserListModel>> qryShareMobileUserListByUserAdmin(@Body SendModel sendModel);

    /*解绑设备*/
    @POST("smartServiceHandler/unBindDevice")
    Observable<HttpResModel> unBindDevice(@Body SendModel sendModel);

    /**
     * The same device-communication path and body once more, here decoding the payload as
     * TaskInfoModel instead of PanelBean.
     */
    @POST("smartServiceHandler/receiveDeviceComm")
    Observable<DevCommModel<TaskInfoModel>> receiveDeviceComm2(@Body SendModel sendModel);

    /*用户名注册*/
    @POST("smartServiceHandler/registerByUsername")
    Observable<HttpResModel> registerByUsername(@Body SendModel sendModel);

    /*用户名登录*/
    @POST("smartServiceHandler/loginByUsername")
    Observable<GetLoginModel> loginByUsername(@Body SendModel sendModel);

    /*反馈建议*/
    @POST("smartServiceHandler/handleSuggestions")
    Observable<HttpResModel> handleSuggestions(@Body SendModel sendModel);

    /*举报*/
    @POST("smartServiceHandler/handleTipOff")
    Observable<HttpResModel> handleTipOff(@Body SendModel sendModel);

    /**
     * Posts a SendHttpCookInfo body instead of SendModel to the device-communication path, so the
     * JSON sent is whatever fields that class carries. The reply is read with the raw DevCommModel
     * type.
     */
    @POST("smartServiceHandler/receiveDeviceComm")
    Observable<DevCommModel> receiveDeviceCommFoodSet(@Body SendHttpCookInfo sendModel);

    /*绑定设备*/
    @POST("smartServiceHandler/bindDevice")
    Observable<HttpResModel> bindDevice(@Body SendModel sendModel);



}
