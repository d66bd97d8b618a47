package com.cyvavan.home.bean;

/** One row of CustomRvPopWindow's list. */
public class CustomPopRvBean {
}
