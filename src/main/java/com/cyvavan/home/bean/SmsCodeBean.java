package com.cyvavan.home.bean;

/** Answer to an SMS code request; its arrival starts the resend countdown. */
public class SmsCodeBean {
}
