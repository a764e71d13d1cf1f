/*
 * Read-only support-chat message with its sender, date and time kept as separate strings; unlike
 * the plan models it is not Serializable.
 */
package com.calvovel.investx.models;

public class ModelSupportChat {
    private String message, sender, date, time;

    public ModelSupportChat() {
    }

    public String getMessage() {
        return message;
    }

    public String getSender() {
        return sender;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
