package com.cyvavan.home.model;

import com.cyvavan.home.bean.TodoListBeanItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the data of the main page's dialogs for the screens that show them again: the notices
 * of the home page marquee. The list is never null.
 */
public class MainDialogDataDepository {

    private static final MainDialogDataDepository INSTANCE = new MainDialogDataDepository();
    private final List<TodoListBeanItem> noticeContent = new CopyOnWriteArrayList<>();

    private MainDialogDataDepository() {
    }

    public static MainDialogDataDepository getInstance() {
        return INSTANCE;
    }

    public List<TodoListBeanItem> getNoticeContent() {
        return noticeContent;
    }
}
