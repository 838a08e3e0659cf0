package com.sellario.hunlian.bean;

/**
 * One page of a list, for the calls that parse into this type instead of DataPageBean.
 */
public class DataPageBeans<T> extends DataPageBean<T> {
}
