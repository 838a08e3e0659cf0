/*
 * Holds a panorama's id and text description as two strings, with plain getters and setters.
 */
package com.sellario.hunlian.bean;

/**
 * A street view panorama found near a place.
 */
public class MapPanoBean {
    private String id;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
