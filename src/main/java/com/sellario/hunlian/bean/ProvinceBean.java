/*
 * A province entry: only a name String, plus whatever ChooseBean contributes.
 */
package com.sellario.hunlian.bean;

public class ProvinceBean extends ChooseBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
