package com.sellario.hunlian.bean;

import java.util.List;

/**
 * One page of a list, for the calls that parse into this type instead of DataPageBean.
 */
public class DataPageBeans<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
