package com.sellario.hunlian.bean;

/**
 * The withdrawal list read as a wallet page: the wallet total and its records.
 */
public class WalletPageBean<T> extends DataPageBean<T> {
}
