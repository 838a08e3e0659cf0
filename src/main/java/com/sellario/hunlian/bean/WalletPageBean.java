package com.sellario.hunlian.bean;

import java.util.List;

/**
 * The withdrawal list read as a wallet page: the wallet total and its records.
 */
public class WalletPageBean<T> {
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
