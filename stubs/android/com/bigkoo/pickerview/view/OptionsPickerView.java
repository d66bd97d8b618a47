/*
 * Stand-in for Android-PickerView 4.1.x (not served): a picker of up to three independent option
 * wheels, each over its own list (shown with the items' toString). returnData() gives the chosen
 * index of each wheel to the builder's OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mItems1;
    private List<T> mItems2;
    private List<T> mItems3;

    public OptionsPickerView(PickerOptions options) {
        super(options, 3);
        setNPicker(null, null, null);
    }

    public void setPicker(List<T> options1Items) {
        setNPicker(options1Items, null, null);
    }

    /** One wheel per non-null, non-empty list. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        bindWheel(mWheels.get(0), options1Items);
        bindWheel(mWheels.get(1), options2Items);
        bindWheel(mWheels.get(2), options3Items);
    }

    /** As the library's wheel adapters read their lists, the wheels show what the lists hold now. */
    @Override
    public void show() {
        setNPicker(mItems1, mItems2, mItems3);
        super.show();
    }

    private void bindWheel(NumberPicker wheel, List<T> items) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        int value = wheel.getValue();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.min(value, labels.length - 1));
        wheel.setVisibility(View.VISIBLE);
    }

    public void returnData() {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(
                    selected(0), selected(1), selected(2), mContentView);
        }
    }

    private int selected(int wheel) {
        NumberPicker picker = mWheels.get(wheel);
        return picker.getVisibility() == View.VISIBLE ? picker.getValue() : 0;
    }
}
