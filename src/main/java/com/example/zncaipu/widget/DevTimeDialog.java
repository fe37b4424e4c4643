/*
 * Bottom popup that lets the user pick a duration as hours, minutes and seconds and hands the
 * total in seconds to a callback. onCreate fills three independent picker columns and embeds the
 * picker inside this popup's layout. The picker's select listener turns the chosen positions into
 * seconds, rejects zero with a toast, and otherwise dismisses the popup and reports. The tv_back
 * text triggers that same listener through returnData, while layout_back only dismisses without
 * reporting.
 */
package com.example.zncaipu.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.zncaipu.R;
import com.ld.cool_library.util.Ts;
import com.ld.cool_library.util.ZhuanHuanUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class DevTimeDialog extends BottomPopupView implements View.OnClickListener {
    private Activity activity;
    private FrameLayout layout_back;
    private FrameLayout layout_select;
    private TextView tv_back;
    private OptionsPickerView<String> pvOptions;
    /**
     * Receives the total seconds, and is called only after a nonzero selection.
     */
    private onTimeSelect onTimeSelect;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_dev_time;
    }

    public DevTimeDialog(Activity activity, DevTimeDialog.onTimeSelect onTimeSelect) {
        super(activity);
        this.activity = activity;
        this.onTimeSelect = onTimeSelect;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        layout_back = findViewById(R.id.layout_back);
        layout_select = findViewById(R.id.layout_select);
        tv_back = findViewById(R.id.tv_back);
        layout_back.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        // list holds hours 0 to 12; list2 holds 0 to 59 and serves both the minute and second
        // columns.
        List<String> list = new ArrayList<>();
        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            list2.add(i + "");
        }
        for (int i = 0; i < 13; i++) {
            list.add(i + "");
        }
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                int seconds = 0;
                // Positions map straight to values because each list starts at 0; for example,
                // positions 1, 30 and 15 give 3600 + 1800 + 15 = 5415 seconds.
                seconds += (Integer.parseInt(list.get(options1)) * 60 * 60);
                seconds += (Integer.parseInt(list2.get(options2)) * 60);
                seconds += (Integer.parseInt(list2.get(options3)));
                // A zero total keeps the popup open so the user can pick again.
                if (seconds == 0) {
                    Ts.show("请选择预约时间！");
                    return;
                }
                dismiss();
                onTimeSelect.onOptionsSelect(seconds);
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        })
                .setDividerColor(ZhuanHuanUtil.getColor(R.color.tm))
                .setDecorView(layout_select)
                .setOutSideCancelable(false)
                .build();
        //时、分、秒三列，互不联动
        pvOptions.setNPicker(list, list2, list2);
        // Shown without animation as soon as the popup is created, inside layout_select set as the
        // decor view.
        pvOptions.show(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                this.dismiss();
                break;
            case R.id.tv_back:
                // Reads the wheels' current positions and runs the select listener above, so the
                // zero check applies here too.
                pvOptions.returnData();
                break;
        }
    }

    /**
     * Callback for the chosen duration, given in seconds.
     */
    public interface onTimeSelect {
        void onOptionsSelect(int time);
    }
}
