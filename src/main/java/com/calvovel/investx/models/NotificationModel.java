/*
 * Holds one notification's title, message, date and time as text; nothing here sets the fields,
 * only getters read them.
 */
package com.calvovel.investx.models;

public class NotificationModel {
    private String title, message, date, time;

    public NotificationModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
