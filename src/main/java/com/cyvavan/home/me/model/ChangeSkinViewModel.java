package com.cyvavan.home.me.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Smart-skin schedule: the whole hours of a day that the start and end columns of the time picker
 * offer.
 */
public class ChangeSkinViewModel extends ViewModel {

    public MutableLiveData<List<String>> mLiveData = new MutableLiveData<>();

    public void getTimePickerData() {
        List<String> times = new ArrayList<>(24);
        for (int hour = 0; hour < 24; hour++) {
            times.add(String.format(Locale.US, "%02d:00", hour));
        }
        mLiveData.setValue(times);
    }
}
