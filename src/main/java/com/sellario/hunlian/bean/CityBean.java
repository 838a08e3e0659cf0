/*
 * Holds one city name string with a getter and setter.
 */
package com.sellario.hunlian.bean;

public class CityBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
