package com.cyvavan.widget.linkage.bean;

/**
 * A column title of the linked quote table: text, optional extra text or icon, sort field number and sort state number.
 */
public class LinkageTitleBean {
    private String name;
    private String extendContent;
    private int extendDrawableId;
    private int no;
    private int sortNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtendContent() {
        return extendContent;
    }

    public int getExtendDrawableId() {
        return extendDrawableId;
    }

    public void setExtendDrawableId(int extendDrawableId) {
        this.extendDrawableId = extendDrawableId;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }
}
