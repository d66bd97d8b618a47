package com.cyvavan.home.me.bean;

/** The user's e-mail change record (open/account/cyvavan/change/email/record). */
public class QueryEmailRecorderEntity {
}
