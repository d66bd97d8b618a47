package com.cyvavan.home.me.bean;

/** A skin offered by the skin picker; the picker shows its name. */
public class SkinBean {
    private final String name;

    public SkinBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
