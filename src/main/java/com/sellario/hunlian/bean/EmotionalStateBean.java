/*
 * A wrapper around a single string, the emotional state value, with one getter and one setter.
 */
package com.sellario.hunlian.bean;

public class EmotionalStateBean {
    private String emotional_state;

    public String getEmotional_state() {
        return emotional_state;
    }

    public void setEmotional_state(String emotional_state) {
        this.emotional_state = emotional_state;
    }
}
