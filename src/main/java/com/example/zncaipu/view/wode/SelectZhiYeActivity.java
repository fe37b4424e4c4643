package com.example.zncaipu.view.wode;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.zncaipu.R;
import com.example.zncaipu.adapter.GuoJiaAdapter;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.model.CityModel;
import com.example.zncaipu.util.Constants;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.ld.cool_library.util.ZhuanHuanUtil;
import com.ld.cool_library.util.event.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

//选择职业
public class SelectZhiYeActivity extends BaseMyActivity {

    @BindView(R.id.layout_index)
    IndexableLayout layoutIndex;
    private GuoJiaAdapter mAdapter;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_zhiye;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPublicConfig.setTopBar("职业");
        layoutIndex.setLayoutManager(new LinearLayoutManager(mActivity));
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(mActivity)));
        layoutIndex.setCompareMode(IndexableLayout.MODE_FAST);
        mAdapter = new GuoJiaAdapter(mActivity);
        layoutIndex.setAdapter(mAdapter);
        layoutIndex.setOverlayStyle_MaterialDesign(ZhuanHuanUtil.getColor(R.color.hong));

        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityModel>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityModel entity) {
                onCilck(entity);
            }
        });

        initData();
    }

    private void onCilck(CityModel model) {
        EventBusUtil.sendModel(Constants.event_select_zy, model.getCountryName());
        finish();
    }

    private void initData() {
        List<CityModel> list = new ArrayList<>();
        list.add(new CityModel("全职主妇"));
        list.add(new CityModel("学生"));
        list.add(new CityModel("私企员工"));
        list.add(new CityModel("国企员工"));
        list.add(new CityModel("教师"));
        list.add(new CityModel("医生"));
        list.add(new CityModel("公务员"));
        list.add(new CityModel("IT/互联网"));
        list.add(new CityModel("营养师"));
        list.add(new CityModel("职业厨师"));
        list.add(new CityModel("律师"));
        list.add(new CityModel("会计"));
        list.add(new CityModel("翻译"));
        list.add(new CityModel("音乐人"));
        list.add(new CityModel("演员"));
        list.add(new CityModel("个体商人"));
        list.add(new CityModel("摄影师"));
        list.add(new CityModel("其他"));
        mAdapter.setDatas(list);
    }
}
