/*
 * Builds a two-column grid of recipe cards in a RecyclerView and opens a recipe's detail screen on
 * tap. One builder is set up with the grid layout and isNested, then branches: with isEmpty true
 * it adds an empty-state image and a "no results, try something else" message, otherwise it calls
 * setNoEnpty. Both branches bind a card the same way, from cover image, author avatar and
 * nickname, title, collect count, a like icon, and two views shown or hidden by string flags. The
 * click listener is attached after the branch, so either adapter opens details by item id.
 */
package com.example.zncaipu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cool_core.adapter.BaseAdapter;
import com.example.cool_core.adapter.OnBaseAdapterListener;
import com.example.zncaipu.R;
import com.example.zncaipu.model.CaiPuModel;
import com.example.zncaipu.util.ImageLoader;
import com.example.zncaipu.util.StartActivityUtil;
import com.ld.cool_library.util.ZhuanHuanUtil;

public class FoodListAdapter {
    /**
     * Assigned exactly once in initData by whichever branch runs, and exposed through getmAdapter.
     */
    private BaseAdapter<CaiPuModel> mAdapter;


    /**
     * The two-argument form defaults isEmpty to true, so this grid gets the empty-state image and
     * message.
     */
    public FoodListAdapter(RecyclerView view, Activity mActivity) {
        initData(view, mActivity, true);
    }

    public FoodListAdapter(RecyclerView view, Activity mActivity, boolean isEmpty) {
        initData(view, mActivity, isEmpty);
    }

    private void initData(RecyclerView view, Activity mActivity, boolean isEmpty) {
        BaseAdapter.Builder<CaiPuModel> builder = new BaseAdapter.Builder<>(view, mActivity, R.layout.adapter_caipu)
                .setLayoutManager(new GridLayoutManager(mActivity, 2)).isNested();

        if (isEmpty) {

            mAdapter = builder
                    .setrawableId(R.drawable.bg68)
                    .setTitle("很抱歉！没有您想查找的结果，\n请重新尝试其他内容！")
                    .build(new OnBaseAdapterListener<CaiPuModel>() {
                        @Override
                        public void convert(BaseViewHolder helper, CaiPuModel item) {
                            // getCover() and getMember() are dereferenced without checks, so every
                            // item needs both objects present.
                            ImageLoader.with(item.getCover().getUrl(), helper.getView(R.id.img_icon));
                            ImageLoader.with_head(item.getMember().getHead_portrait(), helper.getView(R.id.img_touxiang));

                            helper.setText(R.id.tv_name, item.getMember().getNickname());
                            helper.setText(R.id.tv_title, item.getTitle());
                            helper.setText(R.id.tv_num, item.getCollect_num());
                            ImageView img_like = helper.getView(R.id.img_like);
                            // isMyNice true shows drawable bg50, false shows bg48.
                            if (item.isMyNice()) {
                                img_like.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg50));
                            } else {
                                img_like.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg48));
                            }
                            // BaseViewHolder.setGone's second argument means visible: cook mode
                            // "0" shows layout_video, and any other value, including null, removes
                            // it from layout.
                            if ("0".equals(item.getCook_mode())) {
                                helper.setGone(R.id.layout_video, true);
                            } else {
                                helper.setGone(R.id.layout_video, false);
                            }
                            // Likewise noopsyche_type "1" shows img_jsr; every other value hides
                            // it.
                            if ("1".equals(item.getNoopsyche_type())) {
                                helper.setGone(R.id.img_jsr, true);
                            } else {
                                helper.setGone(R.id.img_jsr, false);
                            }
                        }
                    });
        } else {


            // Binds with the same rules as the empty-state branch; only the empty-view setup
            // differs.
            mAdapter = builder
                    .setNoEnpty()
                    .build(new OnBaseAdapterListener<CaiPuModel>() {
                        @Override
                        public void convert(BaseViewHolder helper, CaiPuModel item) {
                            ImageLoader.with(item.getCover().getUrl(), helper.getView(R.id.img_icon));
                            ImageLoader.with_head(item.getMember().getHead_portrait(), helper.getView(R.id.img_touxiang));

                            helper.setText(R.id.tv_name, item.getMember().getNickname());
                            helper.setText(R.id.tv_title, item.getTitle());
                            helper.setText(R.id.tv_num, item.getCollect_num());
                            ImageView img_like = helper.getView(R.id.img_like);
                            if (item.isMyNice()) {
                                img_like.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg50));
                            } else {
                                img_like.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg48));
                            }

                            if ("0".equals(item.getCook_mode())) {
                                helper.setGone(R.id.layout_video, true);
                            } else {
                                helper.setGone(R.id.layout_video, false);
                            }

                            if ("1".equals(item.getNoopsyche_type())) {
                                helper.setGone(R.id.img_jsr, true);
                            } else {
                                helper.setGone(R.id.img_jsr, false);
                            }
                        }
                    });
        }


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, so the id comes from the row as
                // shown.
                CaiPuModel item = mAdapter.getData().get(position);
                StartActivityUtil.getInstance().startFoodInfo(mActivity, item.getId());
            }
        });
    }

    public BaseAdapter<CaiPuModel> getmAdapter() {
        return mAdapter;
    }
}
