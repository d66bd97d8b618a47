/*
 * Holds the W-8 reminder's title and content, the holder's name and address in Chinese and in
 * English, the birthday and nationality as text, and the yes and no page addresses. Every field is
 * private and has only a getter, with no setter or constructor, and a field never set reads as
 * null.
 */
package com.cyvavan.trade.bean;

/**
 * Content of the US W-8 form reminder: texts, the holder's details and the two answer pages.
 */
public class WEightBean {
    private String title;
    private String content;
    private String nameCn;
    private String nameEn;
    private String birthday;
    private String nationalityStr;
    private String addressCn;
    private String addressEn;
    private String yesUrl;
    private String noUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getNationalityStr() {
        return nationalityStr;
    }

    public String getAddressCn() {
        return addressCn;
    }

    public String getAddressEn() {
        return addressEn;
    }

    public String getYesUrl() {
        return yesUrl;
    }

    public String getNoUrl() {
        return noUrl;
    }
}
