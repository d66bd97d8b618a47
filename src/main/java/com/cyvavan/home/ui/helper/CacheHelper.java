package com.cyvavan.home.ui.helper;

import com.blankj.utilcode.util.SPStaticUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which news articles the user has opened, so the feed shows them as read.
 */
public class CacheHelper {

    private static final String KEY_NEWS_READ = "KEY_NEWS_READ";

    public static void cacheNewListReadData(String realtimeId) {
        if (realtimeId == null) {
            return;
        }
        Set<String> read = new HashSet<>(SPStaticUtils.getStringSet(KEY_NEWS_READ));
        read.add(realtimeId);
        SPStaticUtils.put(KEY_NEWS_READ, read);
    }

    public static boolean isReadNewList(String realtimeId) {
        return realtimeId != null && SPStaticUtils.getStringSet(KEY_NEWS_READ).contains(realtimeId);
    }
}
