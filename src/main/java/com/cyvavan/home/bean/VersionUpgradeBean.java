package com.cyvavan.home.bean;

/** The latest app version: where to download it, and how the upgrade is offered. */
public class VersionUpgradeBean {
    private String version;
    /** Download URL of the APK. */
    private String path;
    private boolean isNoticeUpgrade;
    private boolean isForceUpgrade;
    /** Whether text (the release notes) is shown. */
    private boolean isTextUpgrade;
    private String text;

    public String getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }

    public boolean isNoticeUpgrade() {
        return isNoticeUpgrade;
    }

    public boolean isForceUpgrade() {
        return isForceUpgrade;
    }

    public boolean isTextUpgrade() {
        return isTextUpgrade;
    }

    public String getText() {
        return text;
    }
}
