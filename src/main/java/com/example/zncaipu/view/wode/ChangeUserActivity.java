/*
 * Lets the signed-in user view and edit their profile. init sets up the avatar selector and the
 * date, sex and region pickers, then fills the fields from the stored login model; each picker
 * only writes text into its view. A chosen avatar is uploaded at once, separately from saving, and
 * its returned URL is written into the stored login. Occupation is picked on another screen and
 * arrives as a bus event. Save copies every field's displayed text into sendModel, posts it, and
 * on success mirrors the same values into the stored login before closing.
 */
package com.example.zncaipu.view.wode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.selectimg.imageSelect.ImageSelectManager;
import com.example.selectimg.imageSelect.OnSelectFileListener;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.LoginModel;
import com.example.zncaipu.model.sendHttp.ImgUrlHttp;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.ImageLoader;
import com.example.zncaipu.util.PublicUtil;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.util.StartActivityUtil;
import com.ld.cool_library.util.LogUtil;
import com.ld.cool_library.util.Ts;
import com.ld.cool_library.util.ZhuanHuanUtil;
import com.ld.cool_library.util.event.EventModel;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChangeUserActivity extends BaseMyActivity {
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.layout_icon)
    FrameLayout layoutIcon;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_zhiyuan)
    TextView tvZhiyuan;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_home2)
    TextView tvHome2;
    @BindView(R.id.edit_sign)
    EditText editSign;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private ImageSelectManager imageSelectManager;
    private OptionsPickerView pvOptions;//性别
    private TimePickerView pvTime;//时间
    private JDCityPicker cityPicker;
    /**
     * Set by onViewClicked just before the city picker opens and read in onSelected: true sends
     * the result to tvHome, false to tvHome2.
     */
    private boolean isHome;//家乡还是所在地
    /**
     * Created once in init and reused. SaveHttp fills it, and the success callback reads the same
     * values back.
     */
    private SendModel sendModel;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPublicConfig.setTopBar("个人资料");
        sendModel = new SendModel();
        // At most one image per pick, with compression turned on.
        imageSelectManager = ImageSelectManager.create(mActivity).setMaxNum(1).setCompress(true);
        //图片返回
        imageSelectManager.setOnSelectFileListener(new OnSelectFileListener() {
            @Override
            public void getFile(final File file, final int index) {
                LogUtil.e("文件大小：" + file.length());
                // The upload starts as soon as a file is picked, independent of the save button.
                new RxHttpToken<>().createToken(new getApi<ImgUrlHttp>() {
                    @Override
                    public Observable<ImgUrlHttp> getApiObservable() {
                        // The file goes as multipart part "uploadFile" under its own file name,
                        // together with the stored user's id.
                        return RxHttp.getInstance().create().setUserHead(MultipartBody.Part.createFormData("uploadFile", file.getName(),
                                RequestBody.create(file, MediaType.parse("multipart/form-data"))), SpDataUtil.getLogin().getId());
                    }
                }).subscribe(new CoolResObserver<ImgUrlHttp>(mActivity) {
                    @Override
                    protected void onSuccess(ImgUrlHttp data) {
                        // The local file is shown rather than the returned URL. Only the stored
                        // login keeps the URL, so the next refreshData loads it from there.
                        ImageLoader.with_head(file, imgIcon);
                        LoginModel loginModel = SpDataUtil.getLogin();
                        loginModel.setHeadImgUrl(data.getUrl());
                        SpDataUtil.setLogin(loginModel);

                    }
                }.setLoading(mActivity));
            }
        });

        //时间
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the formatted text is kept, and saving sends this text as the birthday.
                tvTime.setText(ZhuanHuanUtil.Time2nian2(date.getTime()));
            }
        }).build();
        //性别
        final List<String> strings = new ArrayList<>();
        // List order defines the picker index: options1 0 is 男, 1 is 女, 2 is 保密.
        strings.add("男");
        strings.add("女");
        strings.add("保密");
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvSex.setText(strings.get(options1));
            }
        }).build();
        // One level only; the second and third option lists are null.
        pvOptions.setPicker(strings, null, null);
        //地区
        cityPicker = new JDCityPicker();
        JDCityConfig cityConfig = new JDCityConfig.Builder().build();
        // Province, city and district levels, so onSelected receives all three.
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Names are joined with no separator, e.g. 广东省 + 广州市 + 天河区 gives 广东省广州市天河区.
                String area = province.getName() + city.getName() + district.getName();
                if (isHome) {
                    tvHome.setText(area);
                } else {
                    tvHome2.setText(area);
                }

            }

            @Override
            public void onCancel() {

            }
        });
        // Runs after the pickers are built, so the fields show the stored values when the screen
        // opens.
        refreshData();
    }

    //刷新数据
    private void refreshData() {
        LoginModel loginModel = SpDataUtil.getLogin();
        // With no stored login the user is sent to log in, and the fields stay as the layout
        // defines them.
        if (loginModel == null) {
            StartActivityUtil.getInstance().startLogin2(mActivity);
            return;
        }
        ImageLoader.with_head(loginModel.getHeadImgUrl(), imgIcon);
        editName.setText(loginModel.getNick_name());
        // Sex is stored in the login model's form and turned into display text here. Saving sends
        // that display text.
        tvSex.setText(PublicUtil.Sex2String(loginModel.getSex()));
        tvHome.setText(loginModel.getHometown());
        tvHome2.setText(loginModel.getRegion());
        editSign.setText(loginModel.getPerson_sign());
        tvZhiyuan.setText(loginModel.getOccupation());
        tvTime.setText(loginModel.getBirthday());
    }


    @Override
    protected void onReceiveEvent(EventModel event) {
        super.onReceiveEvent(event);
        // Carries the occupation chosen in SelectZhiYeActivity; it only arrives because
        // isRegisterEventBus returns true.
        if (event.getCode() == Constants.event_select_zy) {
            tvZhiyuan.setText(event.getMessage());
        }
    }

    @OnClick({R.id.layout_icon, R.id.tv_time, R.id.tv_zhiyuan, R.id.tv_home, R.id.tv_home2, R.id.tv_sex, R.id.tv_save})
    public void onViewClicked(View view) {
        // Both inputs lose the keyboard first, so the picker or dialog that opens is not covered.
        KeyboardUtils.hideSoftInput(editName);
        KeyboardUtils.hideSoftInput(editSign);
        switch (view.getId()) {
            case R.id.layout_icon:
                imageSelectManager.dialog_show();
                break;
            case R.id.tv_time:
                pvTime.show();
                break;
            case R.id.tv_zhiyuan:
                // No result is awaited here; the choice comes back through onReceiveEvent.
                StartActivityUtil.getInstance().startActivity(mActivity, SelectZhiYeActivity.class);
                break;
            case R.id.tv_sex:
                pvOptions.show();
                break;
            case R.id.tv_home:
                isHome = true;
                cityPicker.showCityPicker();
                break;
            case R.id.tv_home2:
                isHome = false;
                cityPicker.showCityPicker();

                break;
            case R.id.tv_save:
                SaveHttp();
                break;
        }
    }

    //要传递的参数：昵称，所在地，故乡，生日，职业，性别，个人签名
    private void SaveHttp() {
        // Every value is taken from what the views show. Untouched fields are resent with their
        // loaded values, and empty views send empty strings.
        sendModel.setNick_name(editName.getText().toString());
        sendModel.setPerson_sign(editSign.getText().toString());
        sendModel.setSex(tvSex.getText().toString());
        sendModel.setRegion(tvHome2.getText().toString());
        sendModel.setHometown(tvHome.getText().toString());
        sendModel.setBirthday(tvTime.getText().toString());
        sendModel.setOccupation(tvZhiyuan.getText().toString());
        new RxHttpToken<>().createToken(new getApi<HttpResModel>() {
            @Override
            public Observable<HttpResModel> getApiObservable() {
                return RxHttp.getInstance().create().editMobileUser(sendModel);
            }
        }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
            @Override
            protected void onSuccess(HttpResModel data) {
                Ts.showSuccess("保存成功！");
                // The local login is updated only after the server accepts the edit, field by
                // field from sendModel. The avatar URL is left as the upload set it.
                LoginModel loginModel = SpDataUtil.getLogin();
                loginModel.setNick_name(sendModel.getNick_name());
                loginModel.setSex(sendModel.getSex());
                loginModel.setHometown(sendModel.getHometown());
                loginModel.setRegion(sendModel.getRegion());
                loginModel.setPerson_sign(sendModel.getPerson_sign());
                loginModel.setOccupation(sendModel.getOccupation());
                loginModel.setBirthday(sendModel.getBirthday());
                SpDataUtil.setLogin(loginModel);
                // The screen closes only after a successful save; a failed request leaves it open
                // with the edits in place.
                finish();
            }
        }.setLoading(mActivity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the image selector can turn its pick result into the getFile callback.
        imageSelectManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Needed for the occupation event handled in onReceiveEvent.
        return true;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_change_user;
    }
}
