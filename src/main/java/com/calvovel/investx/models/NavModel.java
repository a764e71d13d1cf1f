package com.calvovel.investx.models;

/**
 * One drawer row. A non-empty type makes the row a section heading; otherwise title and the
 * drawable icon make a clickable item.
 */
public class NavModel {
    private String type, title;
    private int icon;

    /**
     * Fields have no setters, so a row cannot change after construction; nothing here checks type
     * or title for null.
     */
    public NavModel(String type, String title, int icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
