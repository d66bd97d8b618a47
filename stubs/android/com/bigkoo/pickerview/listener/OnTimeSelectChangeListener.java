/*
 * Stand-in for Android-PickerView 4.1.x (not served): told the date each time the user turns a
 * wheel of the time picker.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
