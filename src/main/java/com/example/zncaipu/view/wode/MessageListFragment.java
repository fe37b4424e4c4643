package com.example.zncaipu.view.wode;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cool_core.adapter.BaseAdapter;
import com.example.cool_core.adapter.OnBaseAdapterListener;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyFragment;
import com.example.zncaipu.model.MessageModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.PublicUtil;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.util.StartActivityUtil;
import com.ld.cool_library.util.ZhuanHuanUtil;
import com.ld.cool_library.util.event.EventModel;

public class MessageListFragment extends BaseMyFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private BaseAdapter<MessageModel> mAdapter;
    private MessageActivity messageActivity;
    private String type;

    public static MessageListFragment newInstance(String type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.intent_Type,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_message_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        messageActivity = (MessageActivity) mActivity;
        type=getArguments().getString(Constants.intent_Type);
        initAdapter();
    }

    @Override
    protected void onReceiveEvent(EventModel model) {
        super.onReceiveEvent(model);
        if (model.getCode()==Constants.event_refresh_message){
            if (mAdapter!=null){
                mAdapter.setNewData(SpDataUtil.getMessageList(type));
            }
        }
    }

    private void initAdapter() {
        mAdapter = new BaseAdapter.Builder<MessageModel>(rvList, mActivity, R.layout.adapter_message)
                .build(new OnBaseAdapterListener<MessageModel>() {
                    @Override
                    public void convert(BaseViewHolder holder, MessageModel item) {
                        holder.setText(R.id.tv_title, item.getTitle());
                        holder.setText(R.id.tv_message, item.getContent());
                        if(item.isWd()){
                            holder.setGone(R.id.tv_wd,true);
                        }else{
                            holder.setGone(R.id.tv_wd,false);
                        }
                        holder.setText(R.id.tv_time, ZhuanHuanUtil.Time2fen(item.getTime()));
                    }
                });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageModel model=mAdapter.getData().get(position);
                //去详情
                StartActivityUtil.getInstance().startBangDin(mActivity,model,model.isWd());
                model.setWd(false);
                model.save();
                mAdapter.notifyItemChanged(position);
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                PublicUtil.getAlertDialog(mActivity, "确定要删除该信息嘛？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MessageModel model=mAdapter.getData().get(position);
                        model.delete();
                        mAdapter.remove(position);
                        messageActivity.refereshNum();
                    }
                }).show();
                return true;
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mAdapter.setNewData(SpDataUtil.getMessageList(type));
    }
}
