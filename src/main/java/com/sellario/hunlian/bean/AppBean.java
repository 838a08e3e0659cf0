/*
 * Pairs a function name string with an int icon, as plain fields with a getter and setter each and
 * no other logic.
 */
package com.sellario.hunlian.bean;

public class AppBean {
    private String funcName;
    private int icon;

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
