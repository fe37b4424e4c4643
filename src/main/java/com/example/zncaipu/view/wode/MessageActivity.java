package com.example.zncaipu.view.wode;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.example.zncaipu.R;
import com.example.zncaipu.adapter.MyViewPagerAdapter;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.model.MessageModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.PublicUtil;
import com.example.zncaipu.util.SpDataUtil;
import com.ld.cool_library.util.event.EventBusUtil;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

//消息列表
public class MessageActivity extends BaseMyActivity {
    @BindView(R.id.cool_layout_left)
    LinearLayout coolLayoutLeft;
    @BindView(R.id.layout_tab)
    DslTabLayout layoutTab;
    @BindView(R.id.pager_view)
    ViewPager pagerView;
    @BindView(R.id.cool_layout_right)
    LinearLayout coolLayoutRight;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_yidu)
    TextView tvYidu;
    @BindView(R.id.tv_qinchu)
    TextView tvQinchu;

    private Badge badge1, badge2, badge3;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPagerAdapter.addFragment(MessageListFragment.newInstance("1"), "设备消息");
        viewPagerAdapter.addFragment(MessageListFragment.newInstance("2"), "系统消息");
        viewPagerAdapter.addFragment(MessageListFragment.newInstance("3"), "个人消息");
        pagerView.setAdapter(viewPagerAdapter);
        ViewPager1Delegate.Companion.install(pagerView, layoutTab);

        badge1 = new QBadgeView(mActivity).bindTarget(tv1);
        badge2 = new QBadgeView(mActivity).bindTarget(tv2);
        badge3 = new QBadgeView(mActivity).bindTarget(tv3);

    }

    @Override
    protected void onResume() {
        super.onResume();
        refereshNum();
    }

    public void refereshNum() {
        badge1.setBadgeNumber(getNum("1"));
        badge2.setBadgeNumber(getNum("2"));
        badge3.setBadgeNumber(getNum("3"));
    }

    private int getNum(String type) {
        List<MessageModel> list = SpDataUtil.getMessageList(type);
        int num = 0;
        for (MessageModel model : list) {
            if (model.isWd()) {
                num++;
            }
        }
        return num;
    }

    @OnClick({R.id.cool_layout_left, R.id.tv_qinchu, R.id.tv_yidu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cool_layout_left:
                finish();
                break;
            case R.id.tv_qinchu:
                PublicUtil.getAlertDialog(mActivity, "确定要清除当前消息列表嘛？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (pagerView.getCurrentItem()) {
                            case 0:
                                SpDataUtil.removeMessageList("1");
                                break;
                            case 1:
                                SpDataUtil.removeMessageList("2");
                                break;
                            case 2:
                                SpDataUtil.removeMessageList("3");
                                break;
                        }
                        refereshNum();
                        EventBusUtil.sendModel(Constants.event_refresh_message);
                    }
                }).show();
                break;
            case R.id.tv_yidu:
                PublicUtil.getAlertDialog(mActivity, "确定要清除所有未读消息嘛？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<MessageModel> list = SpDataUtil.getMessageList();
                        for (MessageModel model : list) {
                            model.setWd(false);
                            model.save();
                        }
                        refereshNum();
                        EventBusUtil.sendModel(Constants.event_refresh_message);
                    }
                }).show();
                break;
        }
    }
}
