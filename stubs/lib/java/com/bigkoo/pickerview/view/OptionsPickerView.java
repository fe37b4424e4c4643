/* Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement written for this app; not the library's code. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Up to three option wheels. setPicker links them (the second list depends on the first row),
 * setNPicker does not. A null list hides its wheel.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked2 = options2Items;
        linked3 = options3Items;
        setWheel(0, options1Items);
        wheels[0].setOnItemPickedListener(new WheelView.OnItemPickedListener() {
            @Override
            public void onItemPicked(int index) {
                updateLinked2();
            }
        });
        wheels[1].setOnItemPickedListener(new WheelView.OnItemPickedListener() {
            @Override
            public void onItemPicked(int index) {
                updateLinked3();
            }
        });
        updateLinked2();
    }

    private void updateLinked2() {
        int o1 = wheels[0].getCurrentItem();
        setWheel(1, linked2 == null || o1 >= linked2.size() ? null : linked2.get(o1));
        updateLinked3();
    }

    private void updateLinked3() {
        int o1 = wheels[0].getCurrentItem();
        int o2 = wheels[1].getCurrentItem();
        List<T> list = null;
        if (linked3 != null && o1 < linked3.size() && linked3.get(o1) != null && o2 < linked3.get(o1).size()) {
            list = linked3.get(o1).get(o2);
        }
        setWheel(2, list);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked2 = null;
        linked3 = null;
        for (WheelView wheel : wheels) {
            wheel.setOnItemPickedListener(null);
        }
        setWheel(0, options1Items);
        setWheel(1, options2Items);
        setWheel(2, options3Items);
    }

    private void setWheel(int index, List<T> items) {
        wheels[index].setItems(items);
        wheels[index].setVisibility(items == null ? View.GONE : View.VISIBLE);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        if (linked2 != null) {
            updateLinked2();
        }
        wheels[1].setCurrentItem(option2);
        if (linked3 != null) {
            updateLinked3();
        }
        wheels[2].setCurrentItem(option3);
    }

    /**
     * Calls the select listener at once with the current rows; the picker stays shown.
     */
    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The view argument is always null in this stub, whereas Android-PickerView passes the
            // view that was given to show(View), if any.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), null);
        }
    }
}
