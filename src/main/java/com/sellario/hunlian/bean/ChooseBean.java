/*
 * Holds one selectable flag, read with isChoose() and written with setChoose().
 */
package com.sellario.hunlian.bean;

public class ChooseBean {
    private boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
