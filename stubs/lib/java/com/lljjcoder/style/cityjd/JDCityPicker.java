/* Stand-in for CityPicker, JD style (com.lljjcoder): a small replacement written for this app; not the library's code. */
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog that picks a province, then one of its cities, then (PRO_CITY_DIS) one of that
 * city's districts, from the data file com/lljjcoder/city.json on the class path. The path
 * chosen so far is shown above the list; closing the dialog before the last step is a cancel.
 */
public class JDCityPicker {

    private static final String DATA_FILE = "com/lljjcoder/city.json";

    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private List<ProvinceBean> provinces;

    private Dialog dialog;
    private TextView tvPath;
    private ArrayAdapter<Object> adapter;
    private ProvinceBean province;
    private CityBean city;
    private boolean selected;

    public void init(Context context) {
        this.context = context;
        try (Reader reader = new InputStreamReader(JDCityPicker.class.getClassLoader().getResourceAsStream(DATA_FILE), "UTF-8")) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
            }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("城市数据读取失败: " + DATA_FILE, e);
        }
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        province = null;
        city = null;
        selected = false;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        TextView tvTitle = new TextView(context);
        tvTitle.setText("所在地区");
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(pad, pad, pad, pad);
        layout.addView(tvTitle);
        tvPath = new TextView(context);
        tvPath.setPadding(pad, 0, pad, pad);
        layout.addView(tvPath);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<Object>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(adapter.getItem(position));
            }
        });
        int listHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, context.getResources().getDisplayMetrics());
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!selected && listener != null) {
                    listener.onCancel();
                }
            }
        });
        showLevel(provinces);
        dialog.show();
    }

    private void onPick(Object item) {
        if (item instanceof ProvinceBean) {
            province = (ProvinceBean) item;
            showLevel(province.getCityList());
        } else if (item instanceof CityBean) {
            city = (CityBean) item;
            if (config.getShowType() == JDCityConfig.ShowType.PRO_CITY_DIS) {
                showLevel(city.getCityList());
            } else {
                finish(null);
            }
        } else {
            finish((DistrictBean) item);
        }
    }

    private void finish(DistrictBean district) {
        selected = true;
        dialog.dismiss();
        if (listener != null) {
            listener.onSelected(province, city, district);
        }
    }

    private void showLevel(List<?> items) {
        String path = "";
        if (province != null) {
            path += province.getName() + " > ";
        }
        if (city != null) {
            path += city.getName() + " > ";
        }
        tvPath.setText(path + "请选择");
        adapter.clear();
        adapter.addAll(items);
    }
}
