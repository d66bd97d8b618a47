package com.cyvavan.home.me.bean;

/** Customer service contact details of one entry (e.g. "CONTACT_HOME", "CONTACT_HELP_CENTER"). */
public class ContactLocalBean {
}
