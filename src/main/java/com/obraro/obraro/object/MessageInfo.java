/*
 * Turns the SDK's messages into KZSerializable copies. A null list gives an empty list, and null
 * entries are skipped. setIsRead lets a screen mark a message as read locally. isDummy is never
 * set here, so it stays false for every message built by asList.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.object.game.KZSerializable;
import com.renvara.entity.Message;

import java.util.ArrayList;

public class MessageInfo implements KZSerializable {
    private String id = "";
    private String title = "";
    private String content = "";
    private String created = "";
    private boolean isRead = false;
    private boolean isDummy = false;

    public static ArrayList<MessageInfo> asList(ArrayList<Message> messages) {
        ArrayList<MessageInfo> list = new ArrayList<>();
        if (messages == null)
            return list;

        for (Message message : messages) {
            if (message != null)
                list.add(new MessageInfo(message));
        }
        return list;
    }

    private MessageInfo(Message message) {
        id = message.getId();
        title = message.getTitle();
        content = message.getContent();
        created = message.getCreated();
        isRead = message.isRead();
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
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isDummy() {
        return isDummy;
    }
}
