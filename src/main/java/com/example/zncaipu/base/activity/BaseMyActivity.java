/*
 * Base activity that reports each activity creation to push statistics and binds ButterKnife views
 * during init. It also offers a helper that shows the shared top bar's right button with a given
 * icon and click action.
 */
package com.example.zncaipu.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.zncaipu.R;
import com.ld.cool_library.base.BaseActivity;
import com.ld.cool_library.util.ZhuanHuanUtil;
import com.umeng.message.PushAgent;

public abstract class BaseMyActivity extends BaseActivity {


    /**
     * Filled by setRightImg; null until then, or if the layout has no such view.
     */
    protected View cool_layout_right;


    /**
     * Each top-bar view is skipped if the layout lacks it, so calling this without that bar does
     * nothing.
     */
    public void setRightImg(int res, View.OnClickListener rightcli){
        cool_layout_right = findViewById(R.id.cool_layout_right);
        ImageView right = findViewById(R.id.cool_img_right);
        if(cool_layout_right!=null){
            cool_layout_right.setOnClickListener(rightcli);
            cool_layout_right.setVisibility(View.VISIBLE);
        }
        if(right!=null)
            right.setImageDrawable(ZhuanHuanUtil.getDrawable(res));
    }


    /**
     * Empty hook that init calls first, before views are bound; subclasses override it to adjust
     * the bar.
     */
    protected void setDefautBar(){
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 统计应用启动数据
        PushAgent.getInstance(mActivity).onAppStart();

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setDefautBar();
        // Views are injected before control passes on to BaseActivity.init.
        ButterKnife.bind(this);
        super.init(savedInstanceState);
    }

}
