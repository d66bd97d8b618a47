/*
 * Stand-in for Android-PickerView 4.1.x (not served): a date picker of year, month and day
 * wheels kept within the builder's range (default 1900-01-01 to 2100-12-31). Each turn of a wheel
 * is told to the OnTimeSelectChangeListener; returnData() gives the chosen date (with the time of
 * day of the date it started from) to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mSelected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options, 3);
        mStart = options.startDate != null ? (Calendar) options.startDate.clone() : day(1900, Calendar.JANUARY, 1);
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone() : day(2100, Calendar.DECEMBER, 31);
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> onWheelChanged();
        for (NumberPicker wheel : mWheels) {
            wheel.setOnValueChangedListener(listener);
        }
        // When either bound is set, the library selects the start date if both are set and the
        // date is unset or out of range, and otherwise the single bound given; this stub keeps the
        // date (today when unset) and clamps it to the nearer bound.
        if (options.date != null) {
            mSelected.setTimeInMillis(options.date.getTimeInMillis());
        }
        clampAndShow();
    }

    public void setDate(Calendar date) {
        mSelected.setTimeInMillis(date.getTimeInMillis());
        clampAndShow();
    }

    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), mContentView);
        }
    }

    private void onWheelChanged() {
        int year = mWheels.get(0).getValue();
        int month = mWheels.get(1).getValue() - 1;
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        mSelected.set(Calendar.YEAR, year);
        mSelected.set(Calendar.MONTH, month);
        mSelected.set(Calendar.DAY_OF_MONTH,
                Math.min(mWheels.get(2).getValue(), mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampAndShow();
        if (mOptions.timeSelectChangeListener != null) {
            mOptions.timeSelectChangeListener.onTimeSelectChanged(mSelected.getTime());
        }
    }

    /** Moves the selected day into the range, then fits each wheel's bounds to it. */
    private void clampAndShow() {
        if (dayKey(mSelected) < dayKey(mStart)) {
            setDay(mSelected, mStart);
        } else if (dayKey(mSelected) > dayKey(mEnd)) {
            setDay(mSelected, mEnd);
        }
        int year = mSelected.get(Calendar.YEAR);
        int month = mSelected.get(Calendar.MONTH);
        boolean startYear = year == mStart.get(Calendar.YEAR);
        boolean endYear = year == mEnd.get(Calendar.YEAR);
        boolean startMonth = startYear && month == mStart.get(Calendar.MONTH);
        boolean endMonth = endYear && month == mEnd.get(Calendar.MONTH);
        setWheel(mWheels.get(0), mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), year);
        setWheel(mWheels.get(1), startYear ? mStart.get(Calendar.MONTH) + 1 : 1,
                endYear ? mEnd.get(Calendar.MONTH) + 1 : 12, month + 1);
        setWheel(mWheels.get(2), startMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH),
                mSelected.get(Calendar.DAY_OF_MONTH));
    }

    private static void setWheel(NumberPicker wheel, int min, int max, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(value);
    }

    private static int dayKey(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private static void setDay(Calendar target, Calendar source) {
        target.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, dayOfMonth);
        return c;
    }
}
