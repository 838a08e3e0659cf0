package com.sellario.hunlian.utils.event;

/**
 * EventBus event posted by AppsAdapter when a function entry is clicked; code names the entry (1 to 7).
 */
public class ImageEvent {
    public final int code;

    public ImageEvent(int code) {
        this.code = code;
    }
}
