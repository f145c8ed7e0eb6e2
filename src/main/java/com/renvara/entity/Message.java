/*
 * Reads four text values and a read flag from a JSON object into a read-only holder that is built
 * only through newInstance.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class Message implements Serializable {

    private String id = "";
    private String title = "";
    private String content = "";
    private String created = "";
    private boolean read;

    private Message() {
    }

    public static Message newInstance(JSONObject json) {
        Message message = new Message();
        if (json == null) {
            return message;
        }
        message.id = json.optString("id");
        message.title = json.optString("title");
        message.content = json.optString("content");
        // created is stored as raw text with no date parsing, so its format is whatever the JSON
        // carries, or "" when the key is missing.
        message.created = json.optString("created");
        message.read = json.optBoolean("read");
        return message;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }

    public boolean isRead() {
        return read;
    }
}
