package com.cyvavan.home.bean;

/** A trading day of the calendar: date as yyyyMMdd and its weekday text. */
public class QueryCalendarDayBean {
    private int date;
    private String week;

    public int getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }
}
