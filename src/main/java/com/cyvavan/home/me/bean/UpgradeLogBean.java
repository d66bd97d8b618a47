package com.cyvavan.home.me.bean;

import java.io.Serializable;
import java.util.List;

/** The app's version history, newest first. */
public class UpgradeLogBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /** One version's release notes; sent to UpdateDescriptionActivity as a Serializable extra. */
    public static class ContentBean implements Serializable {
        private String version;
        private String date;
        private String text;

        public String getVersion() {
            return version;
        }

        public String getDate() {
            return date;
        }

        public String getText() {
            return text;
        }
    }
}
