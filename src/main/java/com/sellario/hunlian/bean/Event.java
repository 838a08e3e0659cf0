/*
 * Bundles a Type, a JPush IM Conversation and a draft string into one object; with no setters, the
 * three values are fixed once constructed.
 */
package com.sellario.hunlian.bean;

import cn.jpush.im.android.api.model.Conversation;

/**
 * App-level conversation event: a conversation created or deleted, or its draft changed.
 */
public class Event {
    public enum Type {
        createConversation,
        deleteConversation,
        draft
    }

    private Type type;
    private Conversation conversation;
    private String draft;

    /**
     * Nothing checks that the conversation or draft fits the type; all three are stored as given,
     * nulls included.
     */
    public Event(Type type, Conversation conversation, String draft) {
        this.type = type;
        this.conversation = conversation;
        this.draft = draft;
    }

    public Type getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getDraft() {
        return draft;
    }
}
