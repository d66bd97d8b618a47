package com.cyvavan.home.message.bean;

/** A channel of the message centre: its code, name, unread count and newest message's title. */
public class MsgCenterBean {
    private String channel;
    private String name;
    private int unreadCount;
    private String title;

    public String getChannel() {
        return channel;
    }

    public String getName() {
        return name;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getTitle() {
        return title;
    }
}
