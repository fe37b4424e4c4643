/* Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement written for this app; not the library's code. */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels, starting on today. The day wheel follows the month's length.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    public TimePickerView(PickerOptions options) {
        super(options);
        List<String> years = new ArrayList<>();
        for (int y = START_YEAR; y <= END_YEAR; y++) {
            years.add(y + "年");
        }
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        wheels[0].setItems(years);
        wheels[1].setItems(months);
        WheelView.OnItemPickedListener updateDays = new WheelView.OnItemPickedListener() {
            @Override
            public void onItemPicked(int index) {
                updateDays();
            }
        };
        wheels[0].setOnItemPickedListener(updateDays);
        wheels[1].setOnItemPickedListener(updateDays);
        Calendar today = Calendar.getInstance();
        wheels[0].setCurrentItem(today.get(Calendar.YEAR) - START_YEAR);
        wheels[1].setCurrentItem(today.get(Calendar.MONTH));
        updateDays();
        wheels[2].setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            days.add(d + "日");
        }
        int current = Math.min(wheels[2].getCurrentItem(), days.size() - 1);
        wheels[2].setItems(days);
        wheels[2].setCurrentItem(current);
    }

    /**
     * Calls the select listener with the chosen day at midnight.
     */
    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1);
            // The view argument is always null in this stub, whereas Android-PickerView passes the
            // view that was given to show(View), if any.
            mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), null);
        }
    }
}
