/*
 * Carries one field, the pic_url_arr string list, which is read and written through its getter and
 * setter.
 */
package com.sellario.hunlian.bean;

import java.util.List;

public class AlbumsBean {
    private List<String> pic_url_arr;

    public List<String> getPic_url_arr() {
        return pic_url_arr;
    }

    public void setPic_url_arr(List<String> pic_url_arr) {
        this.pic_url_arr = pic_url_arr;
    }
}
