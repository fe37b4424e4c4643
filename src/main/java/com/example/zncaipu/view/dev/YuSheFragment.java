/*
 * Shows a horizontal carousel of cooking modes loaded from the server, either the device's preset
 * modes or the user's own modes depending on a creation argument, above an embedded two-column
 * temperature/time picker. Centering a mode rebuilds the picker's ranges and preselects that
 * mode's stored values, and tapping a start button turns the picked values into a one-step cooking
 * command that is posted on the event bus before the host activity closes. For user-defined modes
 * the same screen adds, updates and deletes entries on the server, then calls starRefresh. The
 * shared fields modetTypeDefault, wd and sj carry the centered mode and the picked values from the
 * listeners to the send and save paths.
 */
package com.example.zncaipu.view.dev;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyFragment;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.CmParamModel;
import com.example.zncaipu.model.ModetTypeDefault;
import com.example.zncaipu.model.YuSheModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.model.sendMessage.CodeFoodModel;
import com.example.zncaipu.model.sendMessage.CodeFoodStepModel;
import com.example.zncaipu.model.sendMessage.SendMessageModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.ImageLoader;
import com.example.zncaipu.util.LOG;
import com.example.zncaipu.util.PublicUtil;
import com.example.zncaipu.widget.DevTimeDialog;
import com.google.gson.Gson;
import com.ld.cool_library.util.Ts;
import com.ld.cool_library.util.ZhuanHuanUtil;
import com.ld.cool_library.util.event.EventBusUtil;
import com.lxj.xpopup.XPopup;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 预设模式
 */
public class YuSheFragment extends BaseMyFragment {

    /**
     * type becomes isZdy, which selects the user-defined list and enables editing; http becomes
     * isHttp, which only decides which event sendMessage posts. Build the fragment through this
     * method, because init reads both flags from the arguments without a null check.
     */
    public static YuSheFragment newInstance(boolean type, boolean http) {
        YuSheFragment fragment = new YuSheFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Constants.intent_Type, type);
        bundle.putBoolean(Constants.intent_http, http);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId(Bundle bundle) {
        return R.layout.fragment_yushe;
    }

    @BindView(R.id.layout_select)
    FrameLayout layoutSelect;
    @BindView(R.id.layout_back)
    FrameLayout layoutBack;
    @BindView(R.id.layout_start)
    FrameLayout layoutStart;
    @BindView(R.id.layout_task_start)
    FrameLayout layoutTaskStart;
    @BindView(R.id.picker)
    DiscreteScrollView picker;
    @BindView(R.id.edit_model)
    EditText editModel;
    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.layout_boot)
    LinearLayout layoutBoot;
    @BindView(R.id.layout_btn_list)
    LinearLayout layoutBtnList;
    @BindView(R.id.layout_zwt)
    FrameLayout layoutZwt;
    /**
     * Shared by initAdapter, the network callbacks and delHttp, which looks up the deleted mode's
     * id by adapter position.
     */
    private BaseQuickAdapter<ModetTypeDefault, BaseViewHolder> mAdapter;
    private OptionsPickerView<String> pvOptions;
    private TaskActivity taskActivity;
    private List<String> wdList;   //温度
    private List<String> tmList;   //时间
    /**
     * Picked temperature as bare digits such as "180"; it stays empty until the picker's select
     * listener has run at least once.
     */
    private String wd = "";
    /**
     * Picked time in seconds as text, converted from the picker's minutes; for example 15 minutes
     * is stored as "900".
     */
    private String sj = "";
    private boolean isZdy;
    private boolean isHttp;  //是否走服务器
    /**
     * Mode currently centered in the carousel; it stays null until the first item-changed
     * callback, and sendMessage and addModelHtyp return early while it is null.
     */
    private ModetTypeDefault modetTypeDefault;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The same refresh call is made after each successful add, update or delete.
        starRefresh();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        isZdy = getArguments().getBoolean(Constants.intent_Type);
        isHttp = getArguments().getBoolean(Constants.intent_http);
        // The host must be a TaskActivity; any other activity makes this cast throw.
        taskActivity = (TaskActivity) mActivity;
        // The listener only refreshes wd and sj. options1 indexes wdList and option2 indexes
        // tmList, which hold the unit-less numbers behind the labelled picker columns. For
        // example, with tmList "1".."60" and option2 9, the entry is "10" and sj becomes "600".
        pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (wdList != null) {
                    wd = wdList.get(options1);
                }

                if (tmList != null) {
                    int tm = Integer.parseInt(tmList.get(option2));
                    sj = tm * 60 + "";
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //这里可以配置默认的显示
            }
        }).setDividerColor(ZhuanHuanUtil.getColor(R.color.tm))
                .setDecorView(layoutSelect)
                .setOutSideCancelable(false)
                .build();
        pvOptions.show(false);
        // Must run after pvOptions is built, because the carousel's item-changed listener calls
        // setNPicker on it.
        initAdapter();
        // Preset modes have no name field or save button.
        if (!isZdy) {
            layoutEdit.setVisibility(View.GONE);
            tvSend.setVisibility(View.GONE);
        }
        // In selection mode the start buttons are hidden and tvSend becomes a "选择" button that
        // hands the parameters back in onViewClicked instead of saving them, so the name is made
        // read-only.
        if (taskActivity.isSelect()) {
            layoutBtnList.setVisibility(View.GONE);
            tvSend.setVisibility(View.VISIBLE);
            tvSend.setText("选择");
            //不允许编辑
            editModel.setFocusable(false);  //不能输入
            editModel.setFocusableInTouchMode(false);
        }
        // Resets to the content view; onHttpRefresh swaps to the empty placeholder when a
        // selection list comes back empty.
        layoutBoot.setVisibility(View.VISIBLE);
        layoutZwt.setVisibility(View.GONE);

    }

    private void initAdapter() {
        // The "新增" entry carries a local drawable id and the others carry an image URL. The delete
        // icon appears only while isShowDel is set, and never on the add entry.
        mAdapter = new BaseQuickAdapter<ModetTypeDefault, BaseViewHolder>(R.layout.adapter_model) {
            @Override
            protected void convert(BaseViewHolder helper, ModetTypeDefault item) {
                helper.setText(R.id.tv_name, item.getName());
                if (item.isAdd()) {
                    ImageLoader.with_head(ZhuanHuanUtil.getDrawable(item.getImage()), helper.getView(R.id.img_icon));
                } else {
                    ImageLoader.with_head(item.getImage_url(), helper.getView(R.id.img_icon));
                }

                if (isShowDel && !item.isAdd()) {
                    helper.setGone(R.id.img_del, true);
                } else {
                    helper.setGone(R.id.img_del, false);
                }
                // Registering the icon is what routes its taps to the item-child listener below.
                helper.addOnClickListener(R.id.img_del);
            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deletion only happens after the dialog is confirmed; the position captured at
                // tap time is passed to delHttp.
                PublicUtil.getAlertDialog(mActivity, "确定要删除此模式？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delHttp(position);
                    }
                }).show();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap leaves delete mode and centers the item, which in turn fires
                // onCurrentItemChanged.
                refreshDel();
                picker.smoothScrollToPosition(position);
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete mode toggles only for user-defined lists outside selection mode.
                // Returning true consumes the long press in every case, so no ordinary click
                // follows it.
                if (isZdy && !taskActivity.isSelect()) {
                    isShowDel = !isShowDel;
                    mAdapter.notifyDataSetChanged();
                    VibrateUtils.vibrate(100);
                }
                return true;
            }
        });

        picker.setAdapter(mAdapter);
        // The centered item is drawn at 1.2× and its neighbours at 0.9×.
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.2f)
                .setMinScale(0.9f)
                .setPivotX(Pivot.X.CENTER)
                .build());
        picker.setSlideOnFling(true);
        picker.setSlideOnFlingThreshold(1200);
        picker.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {

                // Guards against callbacks fired before data arrives or after the list was
                // replaced with an empty one.
                if (mAdapter.getData().size() == 0) {
                    return;
                }
                modetTypeDefault = mAdapter.getData().get(adapterPosition);
                // The add entry has nothing to start, so its name is cleared and the start buttons
                // are hidden; selection mode hides them for every item.
                if (modetTypeDefault.isAdd()) { //是否新增
                    editModel.setText("");
                    layoutBtnList.setVisibility(View.GONE);
                } else {
                    editModel.setText(modetTypeDefault.getName());
                    layoutBtnList.setVisibility(View.VISIBLE);
                    if (taskActivity.isSelect()) {
                        layoutBtnList.setVisibility(View.GONE);
                    }
                }
                editModel.setSelection(editModel.getText().toString().length()); //让光标到最后
                CmParamModel cmParamModel = modetTypeDefault.getParams();
                // Without parameters or ranges the method stops here, so wdList, tmList and the
                // picker columns keep the previously centered mode's values.
                if (cmParamModel == null || cmParamModel.getRange() == null) {
                    return;
                }
                // Temperatures run inclusively from min to max in steps of one; for example, min
                // 100 and max 230 give 131 entries, "100" to "230".
                int max = cmParamModel.getRange().getTemperature().getMax();
                int min = cmParamModel.getRange().getTemperature().getMin();
                wdList = new ArrayList<>();
                for (int i = min; i <= max; i++) {
                    wdList.add(i + "");
                }

                // Time bounds are in minutes. Each entry is the bare minute count, so
                // onOptionsSelect and the matching loop below can parse it back.
                int max2 = cmParamModel.getRange().getTime().getMax2();
                int min2 = cmParamModel.getRange().getTime().getMin2();
                tmList = new ArrayList<>();
                for (int i = min2; i <= max2; i++) {
                    tmList.add(i + "");
                }

                // The preselected index is the last entry equal to the stored temperature; if
                // nothing matches, the first entry stays selected.
                int op1 = 0;
                for (int i = 0; i < wdList.size(); i++) {
                    if (cmParamModel.getTemperature().equals(wdList.get(i))) {
                        op1 = i;
                    }
                }

                int op2 = 0;
                for (int i = 0; i < tmList.size(); i++) {
                    int tm = Integer.parseInt(tmList.get(i));
                    // The stored time is in seconds, so each minute entry is scaled before
                    // comparing; a stored "1200" matches the entry "20".
                    if (cmParamModel.getTime().equals(tm * 60 + "")) {
                        op2 = i;
                    }
                }
                // The unit suffixes go only into these display copies, so wdList and tmList remain
                // parseable.
                List<String> wdList2 = new ArrayList<>();
                List<String> tmList2 = new ArrayList<>();

                for (String item : wdList) {
                    wdList2.add(item + "℃");
                }
                for (String item : tmList) {
                    tmList2.add(item + "分钟");
                }
                // Passing null for the third list makes the picker two columns, so options3 in the
                // select listener is unused.
                pvOptions.setNPicker(wdList2, tmList2, null);

                pvOptions.setSelectOptions(op1, op2);

            }
        });

    }

    private boolean isListNotEmpty(List list) {
        return list != null && list.size() != 0;
    }

    @Override
    public void onHttpRefresh(int page) {
        super.onHttpRefresh(page);
        // Both branches query by the serial number of the device held by the host activity; only
        // the user-defined branch post-processes the result.
        if (isZdy) {
            new RxHttpToken<YuSheModel>().createToken(new getApi<YuSheModel>() {
                @Override
                public Observable<YuSheModel> getApiObservable() {
                    SendModel sendModel = new SendModel();
                    sendModel.setDevice_sn(taskActivity.getDevModel().getSn());
                    return RxHttp.getInstance().create().qryCustomCookingModeListByUser(sendModel);
                }
            }).subscribe(new CoolResObserver<YuSheModel>(mFragment, mPublicConfig) {
                @Override
                protected void onSuccess(YuSheModel yuSheModel) {
                    List<ModetTypeDefault> list = yuSheModel.getRoot().getCustomize();
                    // Outside selection mode an add entry is appended at the end of the list. In
                    // selection mode an empty list switches to the placeholder and returns without
                    // replacing the adapter data.
                    if (!taskActivity.isSelect()) {
                        list.add(new ModetTypeDefault(R.drawable.se111, "新增"));
                    } else {
                        if (list.size() == 0) {
                            layoutBoot.setVisibility(View.GONE);
                            layoutZwt.setVisibility(View.VISIBLE);
                            return;
                        }
                    }

                    // Every item is given a non-null range object, so the item-changed listener
                    // does not stop at its null-range check.
                    for (ModetTypeDefault item : list) {
                        CmParamModel cmParamModel = item.getParams();
                        if (cmParamModel.getRange() == null) {
                            cmParamModel.setRange(new CmParamModel.RangeBean());
                        }
                    }

                    mAdapter.setNewData(list);
                }
            });
        } else {
            new RxHttpToken<YuSheModel>().createToken(new getApi<YuSheModel>() {
                @Override
                public Observable<YuSheModel> getApiObservable() {
                    SendModel sendModel = new SendModel();
                    sendModel.setDevice_sn(taskActivity.getDevModel().getSn());
                    return RxHttp.getInstance().create().qryDefaultCookingModeListByUser(sendModel);
                }
            }).subscribe(new CoolResObserver<YuSheModel>(mFragment, mPublicConfig) {
                @Override
                protected void onSuccess(YuSheModel yuSheModel) {
                    // Preset lists are shown as returned, with no add entry and no range filling.
                    mAdapter.setNewData(yuSheModel.getRoot().getDefaultX());
                }
            });
        }

    }

    private void delHttp(int position) {
        SendModel sendModel = new SendModel();
        sendModel.setDevice_sn(taskActivity.getDevModel().getSn());
        // The id is read at request time from the adapter's current data at the captured position.
        sendModel.setCm_ids(mAdapter.getData().get(position).getId());
        new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
            @Override
            public Observable<HttpResModel> getApiObservable() {
                return RxHttp.getInstance().create().deleteCustomizeCookingModeByUser(sendModel);
            }
        }).subscribe(new CoolResObserver<HttpResModel>(mFragment) {
            @Override
            protected void onSuccess(HttpResModel httpResModel) {
                // Refreshes only after the server confirms; the loading indicator covers the
                // request.
                starRefresh();
            }
        }.setLoading(mActivity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.layout_back, R.id.layout_start, R.id.layout_task_start, R.id.tv_send})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.layout_back:
                mActivity.finish();
                break;
            case R.id.layout_start:
                sendMessage(0);
                break;
            case R.id.layout_task_start:
                // A booked start passes the time chosen in DevTimeDialog to sendMessage as the
                // booking countdown.
                new XPopup.Builder(mActivity).asCustom(new DevTimeDialog(mActivity, new DevTimeDialog.onTimeSelect() {
                    @Override
                    public void onOptionsSelect(int time) {
                        sendMessage(time);
                    }
                })).show();
                break;
            case R.id.tv_send:
                // Pushes the picker's current positions through the select listener, so wd and sj
                // are up to date before they are copied.
                pvOptions.returnData();//设置/保存 选中数据
                if (taskActivity.isSelect()) {
                    // This path dereferences modetTypeDefault without the null check used by
                    // sendMessage and addModelHtyp.
                    CmParamModel data = new CmParamModel();
                    LOG.logI(">>modetTypeDefault [data]：" + new Gson().toJson(modetTypeDefault));
                    // The command takes its mode and command code from the centered mode, and its
                    // name, temperature and time from the edited field and the picker. It is
                    // posted on event_dev_select for whichever screen opened this one in selection
                    // mode.
                    data.setMode(modetTypeDefault.getParams().getMode());
                    data.setName(editModel.getText().toString());
                    data.setStep(1);

                    data.setTemperature(wd);
                    data.setTime(sj);
                    data.setCommandCode(modetTypeDefault.getParams().getCommandCode());

                    EventBusUtil.sendModel(Constants.event_dev_select, data);
                    mActivity.finish();
                    return;
                }

                // Outside selection mode, tvSend saves the user-defined mode to the server.
                addModelHtyp();
                break;
        }
    }


    private void sendMessage(int timer) {
        // The command is dropped if no mode has been centered yet.
        if (modetTypeDefault == null) {
            return;
        }
        pvOptions.returnData();//设置/保存 选中数据

        CodeFoodModel codeFoodModel = new CodeFoodModel();
        // A timer of 0 means start now (operation 1); any other value books a start (operation 2)
        // with that countdown.
        if (timer == 0) {
            codeFoodModel.setCookOperation(1);  //立刻启动
        } else {
            codeFoodModel.setCookOperation(2); //设置预约
            codeFoodModel.setBookCountdown(timer);
        }
        List<CodeFoodStepModel> list = new ArrayList<>();
        CodeFoodStepModel codeFoodStepModel = new CodeFoodStepModel();
        codeFoodStepModel.setStep(1);
        codeFoodStepModel.setTemperature(wd);
        codeFoodStepModel.setCookTime(sj);

        // User-defined modes always use mode 3, matching the command code that addModelHtyp saves;
        // preset modes narrow their command code to a byte.
        if (isZdy) {
            codeFoodStepModel.setMode((byte) 3);  //固定烘焙模式
        } else {
            codeFoodStepModel.setMode((byte) modetTypeDefault.getParams().getCommandCode());
        }

        list.add(codeFoodStepModel);

        codeFoodModel.setCookTasks(list);
        // When isHttp is false, the command is wrapped with code "5002" in a SendMessageModel on
        // event_start_food; otherwise the bare model goes on event_start_food_http.
        if (!isHttp) {
            EventBusUtil.sendModel(Constants.event_start_food, new SendMessageModel("5002", codeFoodModel));
        } else {
            EventBusUtil.sendModel(Constants.event_start_food_http, codeFoodModel);
        }

        mActivity.finish();
    }


    /**
     * 事件添加到服务器中（仅供自定义模式使用）
     */
    private void addModelHtyp() {
        if (modetTypeDefault == null) {
            return;
        }
        // An empty name stops here with a toast, before any request is sent.
        SendModel sendModel = new SendModel();
        sendModel.setDevice_sn(taskActivity.getDevModel().getSn());
        String name = editModel.getText().toString();
        if (StringUtils.isEmpty(name)) {
            Ts.show("请输入模式名称");
            return;
        }
        sendModel.setName(name);

        // Saved parameters always use mode "ROAST" and command code 3, regardless of the centered
        // mode's own parameters.
        CmParamModel data = new CmParamModel();
        data.setMode("ROAST");
        data.setName(name);
        data.setStep(1);

        data.setTemperature(wd);
        data.setTime(sj);
        data.setCommandCode(3);  //固定烘焙模式

        sendModel.setCm_param(data);

        // The add entry creates a new mode; any other entry is updated in place through its id.
        if (modetTypeDefault.isAdd()) {
            new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
                @Override
                public Observable<HttpResModel> getApiObservable() {
                    return RxHttp.getInstance().create().addCustomizeCookingModeByUser(sendModel);
                }
            }).subscribe(new CoolResObserver<HttpResModel>(mFragment) {
                @Override
                protected void onSuccess(HttpResModel httpResModel) {
                    starRefresh();
                }
            }.setLoading(mActivity));
        } else {
            sendModel.setCm_id(modetTypeDefault.getId());
            new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
                @Override
                public Observable<HttpResModel> getApiObservable() {
                    return RxHttp.getInstance().create().updateCustomizeCookingModeByUser(sendModel);
                }
            }).subscribe(new CoolResObserver<HttpResModel>(mFragment) {
                @Override
                protected void onSuccess(HttpResModel httpResModel) {
                    starRefresh();
                }
            }.setLoading(mActivity));
        }
    }

    /**
     * Delete-mode flag: toggled by a long press, read by convert to show the icons, and cleared by
     * refreshDel.
     */
    private boolean isShowDel = false;

    @OnClick(R.id.layout_boot)
    public void onViewClicked() {
        // Tapping the surrounding layout leaves delete mode.
        refreshDel();
    }

    private void refreshDel() {
        // Returns early when delete mode is off, so the list is redrawn only when the icons
        // actually change.
        if (!isZdy || !isShowDel) {
            return;
        }

        isShowDel = false;
        mAdapter.notifyDataSetChanged();
    }
}
