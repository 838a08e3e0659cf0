package com.sellario.hunlian.bean;

/**
 * One wallet record.
 */
public class WalletWaterBean extends MoneyBean {
}
