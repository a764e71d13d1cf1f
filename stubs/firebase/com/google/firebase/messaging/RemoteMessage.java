/*
 * STAND-IN for Firebase Cloud Messaging's received message (com.google.firebase.messaging),
 * written for this project because the firebase-messaging dependency tree is not served here.
 * It is not Google's code. It holds a data payload and a few addressing fields. A host or test makes
 * one with the Builder, or from the extras of a delivery Intent (see FirebaseMessagingService).
 */
package com.google.firebase.messaging;

import android.os.Bundle;


import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    /** Extras with these names carry addressing, not data. */
    static final String EXTRA_FROM = "from";
    static final String EXTRA_TO = "google.to";
    static final String EXTRA_MESSAGE_ID = "google.message_id";

    private final String from;
    private final String to;
    private final String messageId;
    private final Map<String, String> data;

    private RemoteMessage(String from, String to, String messageId, Map<String, String> data) {
        this.from = from;
        this.to = to;
        this.messageId = messageId;
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    /**
     * A message from the extras of a delivery Intent: every String extra is a data entry, except
     * "from", "collapse_key" and names starting with "google." or "gcm.", which are addressing.
     */
    public RemoteMessage(Bundle extras) {
        this(extras.getString(EXTRA_FROM), extras.getString(EXTRA_TO),
                extras.getString(EXTRA_MESSAGE_ID), dataOf(extras));
    }

    private static Map<String, String> dataOf(Bundle extras) {
        Map<String, String> data = new LinkedHashMap<>();
        for (String key : extras.keySet()) {
            if (key.equals(EXTRA_FROM) || key.equals("collapse_key")
                    || key.startsWith("google.") || key.startsWith("gcm.")) {
                continue;
            }
            String value = extras.getString(key);
            if (value != null) {
                data.put(key, value);
            }
        }
        return data;
    }

    /** The data payload; empty, never null, when the message has none. Not modifiable. */
    public Map<String, String> getData() {
        return data;
    }

    /** The sender (e.g. "/topics/name"), or null. */
    public String getFrom() {
        return from;
    }

    /** The address given to the Builder, or null. */
    public String getTo() {
        return to;
    }

    public String getMessageId() {
        return messageId;
    }

    /** The extras a delivery Intent carries for this message; new RemoteMessage(toBundle()) is equal in content. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        if (from != null) bundle.putString(EXTRA_FROM, from);
        if (to != null) bundle.putString(EXTRA_TO, to);
        if (messageId != null) bundle.putString(EXTRA_MESSAGE_ID, messageId);
        return bundle;
    }

    @Override
    public String toString() {
        return "RemoteMessage{from=" + from + ", to=" + to + ", messageId=" + messageId
                + ", data=" + data + "}";
    }

    /** Makes a message: new RemoteMessage.Builder(to).addData("k", "v").build(). */
    public static class Builder {
        private final String to;
        private final Map<String, String> data = new LinkedHashMap<>();
        private String from;
        private String messageId;

        public Builder(String to) {
            this.to = to;
        }

        /** Adds or replaces one data entry. */
        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        /** Replaces the whole data payload with a copy of the map. */
        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public Builder clearData() {
            data.clear();
            return this;
        }

        public Builder setFrom(String from) {
            this.from = from;
            return this;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(from, to, messageId, data);
        }
    }
}
