package com.sellario.hunlian.bean;

import java.util.List;

/**
 * One page of a list. total_wallet is filled only by the withdrawal list.
 */
public class DataPageBean<T> {
    private List<T> list;
    private String total_wallet; // 钱包总额

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public String getTotal_wallet() {
        return total_wallet;
    }

    public void setTotal_wallet(String total_wallet) {
        this.total_wallet = total_wallet;
    }
}
