/*
 * Bundles two int positions in one mutable object so they can be passed or stored as a single
 * value.
 */
package com.sellario.hunlian.bean;

/**
 * A comment position and a reply position within it.
 */
public class TwoIndexBean {
    private int position;
    private int position2;

    /**
     * The only constructor, so both positions are always supplied; new TwoIndexBean(3, 0) holds
     * position 3 and position2 0.
     */
    public TwoIndexBean(int position, int position2) {
        this.position = position;
        this.position2 = position2;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition2() {
        return position2;
    }

    public void setPosition2(int position2) {
        this.position2 = position2;
    }
}
