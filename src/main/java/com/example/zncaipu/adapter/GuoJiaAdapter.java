/*
 * Supplies an indexed list of CityModel entries to the indexablerv library, which calls the four
 * overrides to create and bind its two row kinds. Title rows are inflated from item_index_city and
 * show the index string the library passes in; content rows are inflated from item_city and show
 * each entry's country name.
 */
package com.example.zncaipu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.R;
import com.example.zncaipu.model.CityModel;

import me.yokeyword.indexablerv.IndexableAdapter;

public class GuoJiaAdapter extends IndexableAdapter<CityModel> {

    private LayoutInflater mInflater;

    public GuoJiaAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because onCreateTitleViewHolder always returns an IndexVH for title rows.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityModel entity) {
        // The same pairing applies here: content rows are always created as ContentVH.
        ContentVH vh = (ContentVH) holder;
        vh.tv.setText(entity.getCountryName());
    }

    /**
     * Content row holder: tv receives the country name, and tv_code is looked up from the same
     * row.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv;

        TextView tv_code;

        public ContentVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_name);
            tv_code = itemView.findViewById(R.id.tv_code);
        }
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_index);
        }
    }
}
