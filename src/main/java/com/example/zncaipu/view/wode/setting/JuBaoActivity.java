/*
 * Submits a report through handleTipOff for the item whose id arrives in the launching intent
 * under Constants.intent_id, sent as cook_id. The report type comes either from a preset radio
 * label tracked in typeString or from the free-text field shown for "other". The save handler
 * picks between the two by radioOther's checked state. A successful submit shows a toast and
 * closes the screen.
 */
package com.example.zncaipu.view.wode.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.Constants;
import com.ld.cool_library.util.Ts;

import io.reactivex.Observable;

/**
 * 举报
 */
public class JuBaoActivity extends BaseMyActivity {
    @BindView(R.id.radio_other)
    RadioButton radioOther;
    @BindView(R.id.edit_other)
    EditText editOther;
    @BindView(R.id.edit_info)
    EditText editInfo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Last preset radio label; null until one is chosen and kept after switching to "other".
     */
    private String typeString;


    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_jubao;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPublicConfig.setTopBar("举报");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_1:
                    case R.id.radio_2:
                    case R.id.radio_3:
                        // The checked button's visible text is used directly as the report type.
                        View radioButton = findViewById(checkedId);
                        if (radioButton instanceof RadioButton) {
                            typeString = ((RadioButton) radioButton).getText().toString();
                        }
                        // Hiding the free-text field does not clear it; its text is used only
                        // while "other" is checked.
                        editOther.setVisibility(View.GONE);
                        break;
                    case R.id.radio_other:
                        editOther.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        SendModel sendModel = new SendModel();
        String info = editInfo.getText().toString();
        String other = editOther.getText().toString();
        // The id is read from the intent at submit time; if the extra is absent, getStringExtra
        // yields null and that value is set on the model.
        sendModel.setCook_id(getIntent().getStringExtra(Constants.intent_id));
        // The checked state, not typeString, decides which type is sent, so an earlier preset
        // choice is ignored once "other" is picked.
        if (radioOther.isChecked()) {
            if (StringUtils.isEmpty(other)) {
                Ts.show("请填写其他举报内容");
                return;
            }
            sendModel.setType(other);
        } else {
            if (StringUtils.isEmpty(typeString)) {
                Ts.show("请选择举报类型");
                return;
            }
            sendModel.setType(typeString);
        }
        // The detail text is not checked here, so an empty field is sent as an empty string.
        sendModel.setContent(info);

        // Only onSuccess is overridden, so failures go to CoolResObserver's own handling and the
        // screen stays open.
        new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
            @Override
            public Observable<HttpResModel> getApiObservable() {
                return RxHttp.getInstance().create().handleTipOff(sendModel);
            }
        }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
            @Override
            protected void onSuccess(HttpResModel resModel) {
                Ts.showSuccess("提交成功！");
                finish();
            }
        }.setLoading(mActivity));
    }
}
