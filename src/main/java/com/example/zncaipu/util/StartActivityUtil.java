/*
 * Opens the app's screens from one place. Each method builds an Intent for one activity, stores
 * its arguments as extras under keys from Constants, and starts it from the given Activity. Model
 * objects are passed as Gson JSON strings, so the receiving screen must parse the same type back
 * from the same key. A single shared instance is reached through getInstance().
 */
package com.example.zncaipu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.zncaipu.R;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.model.FoodInfoModel;
import com.example.zncaipu.model.MessageModel;
import com.example.zncaipu.model.WxUserModel;
import com.example.zncaipu.view.dev.AddDevWifiActivity;
import com.example.zncaipu.view.dev.DevListActivity;
import com.example.zncaipu.view.dev.DevManageActivity;
import com.example.zncaipu.view.dev.DevSearchActivity;
import com.example.zncaipu.view.dev.TaskActivity;
import com.example.zncaipu.view.dev.TaskMoreActivity;
import com.example.zncaipu.view.home.FoodInfoActivity;
import com.example.zncaipu.view.home.FoodListActivity;
import com.example.zncaipu.view.home.SearchActivity;
import com.example.zncaipu.view.login.LoginActivity;
import com.example.zncaipu.view.login.RegisterActivity;
import com.example.zncaipu.view.login.SetPasswordActivity;
import com.example.zncaipu.view.publicView.BangDinActivity;
import com.example.zncaipu.view.publicView.H5Activity;
import com.example.zncaipu.view.start.MainActivity;
import com.example.zncaipu.view.wode.MessageActivity;
import com.example.zncaipu.view.wode.ShareListActivity;
import com.example.zncaipu.view.wode.setting.ChangePwd2Activity;
import com.example.zncaipu.view.wode.setting.JuBaoActivity;
import com.google.gson.Gson;

public class StartActivityUtil {
    /**
     * Holder-class idiom: the instance is created when the nested class first loads, and the JVM
     * runs that initialization only once.
     */
    public static synchronized StartActivityUtil getInstance() {
        return StartActivityUtilHolder.instance;
    }

    private static class StartActivityUtilHolder {
        private static final StartActivityUtil instance = new StartActivityUtil();
    }

    public  void startActivity(Activity activity, Class<?>cls){
        startActivity(activity,new Intent(activity,cls));
    }
    public  void startActivityBottom(Activity activity, Class<?>cls){
        startActivity(activity,new Intent(activity,cls));
        // overridePendingTransition must follow startActivity directly, so that R.anim.v_enter and
        // v_exit replace the default transition.
        activity.overridePendingTransition(R.anim.v_enter,R.anim.v_exit);
    }

    /**
     * Every Activity-based helper ends here, after its flags and extras are set.
     */
    private  void startActivity(Activity activity, Intent intent){
        activity.startActivity(intent);
    }

    //加载H5
    public  void startH5(Activity activity,String url){
        Intent intent=new Intent(activity, H5Activity.class);
        intent.putExtra(Constants.intent_Url,url);
        startActivity(activity,intent);
    }

    //登录
    public  void startLogin(Activity activity){
        Intent intent=new Intent(activity,LoginActivity.class);
        // CLEAR_TOP finishes every activity above an existing LoginActivity in the task, instead
        // of stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity,intent);
    }
    //搜索
    public  void startSearch(Activity activity){
        Intent intent=new Intent(activity,SearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity,intent);
    }
    public  void startLogin2(Activity activity){
        Intent intent=new Intent(activity,LoginActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK. With both, the task is emptied,
        // login becomes its only screen, and Back cannot return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(activity, intent);
    }

    public  void startMain(Activity activity){
        Intent intent=new Intent(activity,MainActivity.class);
        // The same pair of flags makes MainActivity the root of a cleared task, dropping every
        // screen that was below it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(activity, intent);
    }
    public  void startMain2(Activity activity){
        Intent intent=new Intent(activity,MainActivity.class);
        // With SINGLE_TOP added, an existing MainActivity is kept and receives the intent through
        // onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(activity, intent);
    }


    public void startRegister(Activity activity,String type, WxUserModel model) {
        Intent intent=new Intent(activity,RegisterActivity.class);
        intent.putExtra(Constants.intent_Type, type);
        // The WxUserModel is sent as JSON under intent_Model. The two-argument overload leaves
        // that extra out, so RegisterActivity can be opened without it.
        intent.putExtra(Constants.intent_Model, new Gson().toJson(model));
        startActivity(activity, intent);
    }

    public void startRegister(Activity activity,String type) {
        Intent intent=new Intent(activity,RegisterActivity.class);
        intent.putExtra(Constants.intent_Type, type);
        startActivity(activity, intent);
    }

    public void startSetPwd(Activity activity,String type, String phone, String code, String wxUserJson) {
        Intent intent=new Intent(activity, SetPasswordActivity.class);
        intent.putExtra(Constants.intent_Type, type);
        // The phone goes under intent_key and the code under intent_Name. wxUserJson is already
        // serialized and is passed through unchanged under intent_Model.
        intent.putExtra(Constants.intent_key, phone);
        intent.putExtra(Constants.intent_Name, code);
        intent.putExtra(Constants.intent_Model, wxUserJson);
        startActivity(activity, intent);
    }



    public void startFoodListActivity(Activity activity,String type,String groupId,String res) {
        Intent intent=new Intent(activity,FoodListActivity.class);
        intent.putExtra(Constants.intent_Type, type);
        intent.putExtra(Constants.intent_id, groupId);
        intent.putExtra(Constants.intent_Res, res);
        // CLEAR_TOP finishes the screens above an existing FoodListActivity instead of stacking
        // another list screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity, intent);
    }

    public void startFoodInfo(Activity activity,String id) {
        Intent intent=new Intent(activity,FoodInfoActivity.class);
        intent.putExtra(Constants.intent_id, id);
        startActivity(activity, intent);
    }



    public void startChangePwd2(Activity activity,String res) {
        Intent intent=new Intent(activity,ChangePwd2Activity.class);
        intent.putExtra(Constants.intent_Res, res);
        startActivity(activity, intent);
    }

    public void startJuBao(Activity activity, String id) {
        Intent intent=new Intent(activity,JuBaoActivity.class);
        intent.putExtra(Constants.intent_id, id);
        startActivity(activity, intent);
    }

    public void startAddDevWifi(Activity activity, String jsonStr) {
        Intent intent=new Intent(activity,AddDevWifiActivity.class);
        intent.putExtra(Constants.intent_Model, jsonStr);
        startActivity(activity, intent);
    }

    public void startDevSearch(Activity activity, String jsonStr) {
        Intent intent=new Intent(activity,DevSearchActivity.class);
        intent.putExtra(Constants.intent_Model, jsonStr);
        startActivity(activity, intent);
    }




    public void startDevList(Activity activity,  String cookId) {
        Intent intent=new Intent(activity,DevListActivity.class);
        intent.putExtra(Constants.intent_id, cookId);
        startActivity(activity, intent);
    }

    /**
     * This overload sends the serialized model instead of an id and also plays the v_enter/v_exit
     * transition. Each call here therefore sets either intent_id or intent_Model, never both.
     */
    public void startDevList(Activity activity, FoodInfoModel.RootBean.NoopsycheBean model) {
        Intent intent=new Intent(activity,DevListActivity.class);
        intent.putExtra(Constants.intent_Model, new Gson().toJson(model));
        startActivity(activity, intent);
        activity.overridePendingTransition(R.anim.v_enter,R.anim.v_exit);
    }

    public void startDevManage(Activity activity, DevInfoModel model ,boolean isHttp,String res) {
        Intent intent=new Intent(activity,DevManageActivity.class);
        intent.putExtra(Constants.intent_Model,new Gson().toJson(model));
        // intent_Type holds a boolean here, while the register screens store a String under the
        // same key. Each receiver must read it with the matching getter.
        intent.putExtra(Constants.intent_Type, isHttp);
        intent.putExtra(Constants.intent_Res, res);
        startActivity(activity, intent);
    }

    public void startDevTask(Activity activity, DevInfoModel model , boolean http) {
        // Delegates with type fixed to false and passes the http flag through unchanged.
        startDevTask( activity,  model ,false, http);
    }

    public void startDevTask(Activity activity, DevInfoModel model ,boolean type, boolean http) {
        Intent intent=new Intent(activity,TaskActivity.class);
        intent.putExtra(Constants.intent_Model,new Gson().toJson(model));
        intent.putExtra(Constants.intent_Type,type);
        intent.putExtra(Constants.intent_http,http);
        startActivity(activity, intent);
    }

    public void startDevTaskMore(Activity activity, DevInfoModel model,boolean http) {
        Intent intent=new Intent(activity,TaskMoreActivity.class);
        intent.putExtra(Constants.intent_Model,new Gson().toJson(model));
        intent.putExtra(Constants.intent_http,http);
        startActivity(activity, intent);
    }

    public void startShareList(Activity activity, DevInfoModel model) {
        Intent intent=new Intent(activity,ShareListActivity.class);
        intent.putExtra(Constants.intent_Model,new Gson().toJson(model));
        startActivity(activity, intent);
    }

    /**
     * Takes a plain Context that may not be an Activity. Starting an activity from such a context
     * requires NEW_TASK, so that flag is always added.
     */
    public void startBangDin(Context context, MessageModel model, boolean jiebang) {
        Intent intent = new Intent(context, BangDinActivity.class);
        intent.putExtra(Constants.intent_Model,new Gson().toJson(model));
        intent.putExtra(Constants.intent_Type,jiebang);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Adds NEW_TASK for the same reason as startBangDin, so this also works from a context that is
     * not an Activity.
     */
    public void startMessage(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
