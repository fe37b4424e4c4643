/*
 * Screen for editing and running a device's saved multi-step cooking tasks. A wheel at the top
 * holds the tasks fetched for the device serial, plus a trailing "新增" placeholder. The centred
 * entry becomes modetTypeDefault and fills the step list below it. Steps are added or replaced
 * through another screen whose choice comes back as an event, applied according to type and
 * selectPosition, or removed in place, and pxList renumbers them after each edit. Saving posts the
 * name and steps as a new or updated task, the top-bar icon deletes the task, and the start
 * buttons post the steps as a cooking event and close the screen.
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

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cool_core.adapter.BaseAdapter;
import com.example.cool_core.adapter.OnBaseAdapterListener;
import com.example.cool_core.listener.OnTopBarLeftListener;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.CmParamModel;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.model.ModetTypeDefaultMore;
import com.example.zncaipu.model.YuSheMoreModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.model.sendMessage.CodeFoodModel;
import com.example.zncaipu.model.sendMessage.CodeFoodStepModel;
import com.example.zncaipu.model.sendMessage.SendMessageModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.ImageLoader;
import com.example.zncaipu.util.PublicUtil;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.widget.DevTimeDialog;
import com.google.gson.Gson;
import com.ld.cool_library.util.LogUtil;
import com.ld.cool_library.util.Ts;
import com.ld.cool_library.util.ZhuanHuanUtil;
import com.ld.cool_library.util.event.EventBusUtil;
import com.ld.cool_library.util.event.EventModel;
import com.lxj.xpopup.XPopup;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TaskMoreActivity extends BaseMyActivity {
    @BindView(R.id.picker)
    DiscreteScrollView picker;
    @BindView(R.id.edit_model)
    EditText editModel;
    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private BaseQuickAdapter<ModetTypeDefaultMore, BaseViewHolder> mAdapter;
    private DevInfoModel devModel;
    private boolean isHttp;
    /**
     * Row index in the step list that the next type 2 event replaces; only the change button sets
     * it.
     */
    private int selectPosition;
    /**
     * Wheel entry that is currently centred. It stays null until the wheel first reports an item,
     * which is why delTask, sendMessage and addTask return early on null.
     */
    private ModetTypeDefaultMore modetTypeDefault;
    private BaseAdapter<CmParamModel> mListAdapter;
    /**
     * Decides how onReceiveEvent applies the next returned step: 1 appends, 2 replaces the row at
     * selectPosition, and any other value (0 before any button is pressed) leaves the list as it
     * is.
     */
    private int type;
    @BindView(R.id.layout_back)
    FrameLayout layoutBack;
    @BindView(R.id.layout_start)
    FrameLayout layoutStart;
    @BindView(R.id.layout_task_start)
    FrameLayout layoutTaskStart;
    @BindView(R.id.layout_btn_list)
    LinearLayout layoutBtnList;

    /**
     * True after any local edit to the step list and reset only by a successful save; onBack reads
     * it to decide whether to ask before closing.
     */
    private boolean isChange = false;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiveEvent(EventModel model) {
        super.onReceiveEvent(model);
        if (model.getCode() == Constants.event_dev_select) {
            CmParamModel cmParamModel = (CmParamModel) model.getData();
            LogUtil.e("json:" + new Gson().toJson(cmParamModel));
            // This is set before the switch, so an event that arrives while type is still 0 marks
            // the screen as changed even though no row changes.
            isChange = true;
            switch (type) {
                case 1:
                    // The appended step keeps whatever step number it came with until pxList
                    // renumbers it to the last position.
                    mListAdapter.addData(cmParamModel);
                    pxList();
                    break;
                case 2:
                    mListAdapter.setData(selectPosition, cmParamModel);
                    pxList();
                    break;
            }
        }
    }

    /**
     * 按列表顺序重新设置步骤序号
     */
    private void pxList() {
        // Numbers each step by its position, starting at 1. Example: steps 1, 2, 3 with the middle
        // one deleted leave 1, 3, which become 1, 2. It must run after every add, replace and
        // remove, so that the numbers saved and sent follow the list order.
        List<CmParamModel> datas = mListAdapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            CmParamModel cmParamModel = datas.get(i);
            cmParamModel.setStep(i + 1);
        }
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_task_more;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The device comes in as JSON; its serial is put into every request this screen sends.
        devModel = new Gson().fromJson(getIntent().getStringExtra(Constants.intent_Model), DevInfoModel.class);
        isHttp = getIntent().getBooleanExtra(Constants.intent_http, true);
        mPublicConfig.setTopBar("多任务", true, new OnTopBarLeftListener() {
            @Override
            public void onClick() {
                onBack();
            }
        });
        // The top-bar icon only opens a confirmation dialog; delTask runs when the user confirms.
        setRightImg(R.drawable.bg39, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicUtil.getAlertDialog(mActivity, "确定要删除此模式？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delTask();
                    }
                }).show();
            }
        });
        // The adapters are built before starRefresh so that both exist before any data can be set
        // on them.
        initAdapter();
        starRefresh();
    }

    /**
     * 删除多段
     */
    private void delTask() {
        if (modetTypeDefault == null) {
            return;
        }
        SendModel sendModel = new SendModel();
        sendModel.setDevice_sn(devModel.getSn());
        // The id of the centred task goes into cm_ids.
        sendModel.setCm_ids(modetTypeDefault.getId());
        new RxHttpToken<>().createToken(new getApi<HttpResModel>() {
            @Override
            public Observable<HttpResModel> getApiObservable() {
                return RxHttp.getInstance().create().deleteMultipTaskByUser(sendModel);
            }
        }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
            @Override
            protected void onSuccess(HttpResModel model) {
                // After a successful delete, starRefresh is called again.
                starRefresh();
            }
        }.setLoading(mActivity));
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        //轮盘
        mAdapter = new BaseQuickAdapter<ModetTypeDefaultMore, BaseViewHolder>(R.layout.adapter_model) {
            @Override
            protected void convert(BaseViewHolder helper, ModetTypeDefaultMore item) {
                helper.setText(R.id.tv_name, item.getName());
                // The placeholder's image field holds a local drawable, which is resolved to a
                // Drawable; saved tasks load their image from image_url instead.
                if (item.isAdd()) {
                    ImageLoader.with_head(ZhuanHuanUtil.getDrawable(item.getImage()), helper.getView(R.id.img_icon));
                } else {
                    ImageLoader.with_head(item.getImage_url(), helper.getView(R.id.img_icon));
                }
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only scrolls the wheel; modetTypeDefault and the step list change in the
                // item-changed listener once the item is centred.
                picker.smoothScrollToPosition(position);
            }
        });
        //列表
        mListAdapter = new BaseAdapter.Builder<CmParamModel>(rvList, mActivity, R.layout.adapter_task_list)
                .setNoEnpty()
                .build(new OnBaseAdapterListener<CmParamModel>() {
                    @Override
                    public void convert(BaseViewHolder holder, CmParamModel item) {
                        holder.setText(R.id.tv_step, item.getStep() + "");
                        holder.setText(R.id.tv_name, item.getName() + "");
                        // time2 is parsed as a long, so a value that is not a whole number throws
                        // NumberFormatException while the row is bound.
                        holder.setText(R.id.tv_time, "" + ZhuanHuanUtil.secToTime(Long.parseLong(item.getTime2())));
                        holder.setText(R.id.tv_temperature, item.getTemperature() + "℃");
                        // Registers the change and delete buttons so that their clicks reach the
                        // child-click listener below with the row position.
                        holder.addOnClickListener(R.id.layout_change, R.id.layout_del);
                    }
                });
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_change://修改任务
                        // Remembers the row and switches to replace mode before opening the step
                        // screen, so the step that comes back overwrites this row.
                        selectPosition = position;
                        type = 2;
                        StartActivityUtil.getInstance().startDevTask(mActivity, devModel, true, true);
                        break;
                    case R.id.layout_del://删除任务
                        // Deleting changes only the local list; the server is not touched until
                        // the task is saved. type is set to 1, so the next returned step is
                        // appended.
                        isChange = true;
                        type = 1;
                        mListAdapter.remove(position);
                        pxList();
                        break;
                }
            }
        });
        picker.setAdapter(mAdapter);
        // The centred item is drawn at up to 1.2 times its size and its neighbours shrink toward
        // 0.9, scaling around their horizontal centre.
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.2f)
                .setMinScale(0.9f)
                .setPivotX(Pivot.X.CENTER)
                .build());
        picker.setSlideOnFling(true);
        picker.setSlideOnFlingThreshold(1200);
        picker.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
                LogUtil.e("i:" + adapterPosition);
                // The step list always shows the params of the centred entry.
                modetTypeDefault = mAdapter.getData().get(adapterPosition);
                mListAdapter.setNewData(modetTypeDefault.getParams());
                // For the placeholder the name box is cleared and the button row and right top-bar
                // view are hidden, so it cannot be started or deleted until it is saved.
                if (modetTypeDefault.isAdd()) {
                    editModel.setText("");
                    layoutBtnList.setVisibility(View.GONE);
                    cool_layout_right.setVisibility(View.GONE);
                } else {
                    editModel.setText(modetTypeDefault.getName());
                    layoutBtnList.setVisibility(View.VISIBLE);
                    cool_layout_right.setVisibility(View.VISIBLE);
                }
                //将光标移到最后
                editModel.setSelection(editModel.getText().toString().length());
            }
        });
    }

    @Override
    public void onHttpRefresh(int requestCode) {
        super.onHttpRefresh(requestCode);
        // Asks the server for this device's saved multi-step tasks.
        new RxHttpToken<YuSheMoreModel>().createToken(new getApi<YuSheMoreModel>() {
            @Override
            public Observable<YuSheMoreModel> getApiObservable() {
                SendModel sendModel = new SendModel();
                sendModel.setDevice_sn(devModel.getSn());
                return RxHttp.getInstance().create().qryMultipTaskListByUser(sendModel);
            }
        }).subscribe(new CoolResObserver<YuSheMoreModel>(mActivity, mPublicConfig) {
            @Override
            protected void onSuccess(YuSheMoreModel model) {
                List<ModetTypeDefaultMore> data = model.getRoot().getCustomize();
                // The placeholder is appended after the saved tasks, so it is always the last
                // wheel entry. Example: with two saved tasks the wheel holds three entries, and
                // index 2 is "新增".
                data.add(new ModetTypeDefaultMore(R.drawable.bg65, "新增"));
                mAdapter.setNewData(data);

            }
        });
    }

    @OnClick({R.id.tv_add, R.id.tv_save,R.id.layout_back, R.id.layout_start, R.id.layout_task_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // type is set before the limit check, so it becomes 1 even when the add is
                // refused.
                type = 1;
                // At most three steps are allowed: with three rows already present, a toast is
                // shown and the step screen is not opened.
                if (mListAdapter.getData().size() >= 3) {
                    Ts.show("子任务最多只能添加3个！");
                    return;
                }
                StartActivityUtil.getInstance().startDevTask(mActivity, devModel, true, true);
                break;
            case R.id.tv_save:
                addTask();
                break;
            case R.id.layout_back:
                onBack();
                break;
            case R.id.layout_start:
                sendMessage(0);
                break;
            case R.id.layout_task_start:
                // A delayed start: the time chosen in DevTimeDialog is passed to sendMessage as
                // the countdown, and a value of 0 would be handled as an immediate start.
                new XPopup.Builder(mActivity)
                        .asCustom(new DevTimeDialog(mActivity, new DevTimeDialog.onTimeSelect() {
                            @Override
                            public void onOptionsSelect(int time) {
                                sendMessage(time);
                            }
                        }))
                        .show();
                break;
        }
    }


    @Override
    protected void onBack() {
        // With unsaved edits, only confirming the dialog closes the screen.
        if (isChange) {
            PublicUtil.getAlertDialog(mActivity, "确认当前修改已保存？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        }else{
            finish();
        }
    }

    /**
     * @param timer 0 立即执行，其余为预约倒计时
     */
    private void sendMessage(int timer) {
        if (modetTypeDefault == null) {
            return;
        }
        CodeFoodModel codeFoodModel = new CodeFoodModel();
        // timer 0 gives cook operation 1. Any other value gives operation 2 with timer as the
        // countdown; for example, 30 gives operation 2 with bookCountdown 30.
        if (timer == 0) {//立即执行
            codeFoodModel.setCookOperation(1);
        } else {//定时
            codeFoodModel.setCookOperation(2);
            codeFoodModel.setBookCountdown(timer);
        }
        // Steps are read from the centred entry's params, not from mListAdapter.
        List<CmParamModel> params = modetTypeDefault.getParams();
        List<CodeFoodStepModel> cookTasks=new ArrayList<>();
        for (CmParamModel cm:params) {
            CodeFoodStepModel codeFoodStepModel=new CodeFoodStepModel();
            codeFoodStepModel.setStep(cm.getStep());
            codeFoodStepModel.setTemperature(cm.getTemperature());
            // The device step takes its cook time from getTime, while the list displays getTime2.
            codeFoodStepModel.setCookTime(cm.getTime());
            // The cast to byte keeps only the low 8 bits, so command codes above 127 become
            // negative; for example, 200 becomes -56.
            codeFoodStepModel.setMode((byte) cm.getCommandCode());
            cookTasks.add(codeFoodStepModel);
        }
        codeFoodModel.setCookTasks(cookTasks);
        // Nothing is sent from this screen: the cooking request is posted as an event for
        // whichever receiver handles event_start_food, and then the screen closes.
        EventBusUtil.sendModel(Constants.event_start_food, new SendMessageModel("5002", codeFoodModel));
        mActivity.finish();
    }

    /**
     * 保存多任务（新增或更新）
     */
    private void addTask() {
        // onCurrentItemChanged fills this box with the name of a saved task and leaves it empty
        // for the placeholder.
        String name = editModel.getText().toString();
        if (StringUtils.isEmpty(name)) {
            Ts.show("请输入任务名称");
            return;
        }
        // Nothing is selected until the list has loaded, so a save before that does nothing.
        if (modetTypeDefault == null) {
            return;
        }
        List<CmParamModel> params = modetTypeDefault.getParams();
        // A task must have at least one step before it can be saved.
        if(params.size()==0){
            Ts.show("请新增子任务！");
            return;
        }
        SendModel sendModel = new SendModel();
        sendModel.setDevice_sn(devModel.getSn());
        sendModel.setName(name);
        // The steps are sent as a single JSON string in cm_param.
        sendModel.setCm_param(new Gson().toJson(params));
        // Only an existing task sends its id, so the server can tell an update from a new task.
        if (!modetTypeDefault.isAdd()) {
            sendModel.setCm_id(modetTypeDefault.getId());
        }
        new RxHttpToken<>().createToken(new getApi<HttpResModel>() {
            @Override
            public Observable<HttpResModel> getApiObservable() {
                // isAdd picks the endpoint: add for the placeholder, update for a saved task.
                if (modetTypeDefault.isAdd()) {
                    return RxHttp.getInstance().create().addMultipTaskByUser(sendModel);
                } else {
                    return RxHttp.getInstance().create().updateMultipTaskByUser(sendModel);
                }
            }
        }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
            @Override
            protected void onSuccess(HttpResModel model) {
                // A successful save clears the unsaved flag, so onBack closes without asking, and
                // then calls starRefresh.
                isChange=false;
                starRefresh();
            }
        }.setLoading(mActivity));
    }
}
