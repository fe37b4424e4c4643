/*
 * A plain RecyclerView adapter showing one name and icon per ModetTypeDefault entry. setData
 * replaces the contents of the list it owns and redraws every row, while getDataList hands out
 * that same list. Each icon comes from a drawable resource when isAdd is true, otherwise from an
 * image URL.
 */
package com.example.zncaipu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.R;
import com.example.zncaipu.model.ModetTypeDefault;
import com.example.zncaipu.util.ImageLoader;
import com.ld.cool_library.util.ZhuanHuanUtil;

import java.util.ArrayList;
import java.util.List;

public class ModelTypeAdapter extends RecyclerView.Adapter<ModelTypeAdapter.RecyclerHolder> {
    /**
     * Never reassigned; setData copies elements into it, and changes made through getDataList
     * reach the rows without any notify call.
     */
    private List<ModetTypeDefault> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Overwritten on each onCreateViewHolder call, so it refers to the most recently inflated row.
     */
    private View itemView;

    public ModelTypeAdapter(Context context) {
        mContext = context;
    }

    public List<ModetTypeDefault> getDataList() {
        return dataList;
    }

    @Override
    public ModelTypeAdapter.RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_model, parent, false);
        return new ModelTypeAdapter.RecyclerHolder(view);
    }

    public void setData(List<ModetTypeDefault> data) {
        // A null argument leaves the current rows untouched, while an empty list clears them all.
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ModelTypeAdapter.RecyclerHolder holder, final int position) {
        holder.textView.setText(dataList.get(position).getName());
        // When isAdd is true, getImage is used as a drawable resource and resolved through
        // ZhuanHuanUtil before loading.
        if (dataList.get(position).isAdd()) {
            ImageLoader.with_head(ZhuanHuanUtil.getDrawable(dataList.get(position).getImage()), holder.img_icon);
        } else {
            ImageLoader.with_head(dataList.get(position).getImage_url(), holder.img_icon);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView img_icon;

        private RecyclerHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
            img_icon = itemView.findViewById(R.id.img_icon);
        }
    }

}
