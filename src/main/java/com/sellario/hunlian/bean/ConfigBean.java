/*
 * Groups twelve option lists, one per attribute category, each a List of ConfigChildBean. Each
 * getter returns the stored list reference and each setter replaces it, with no copying, merging
 * or null checks, so a list stays null until it is set and a caller that edits a returned list
 * edits the bean's own list. Nothing in the class links the lists to one another.
 */
package com.sellario.hunlian.bean;

import java.util.List;

public class ConfigBean {
    /**
     * 城市
     */
    private List<ConfigChildBean> cities;
    /**
     * 性别
     */
    private List<ConfigChildBean> sex;
    /**
     * 交往对象性别
     */
    private List<ConfigChildBean> obj_sex;
    /**
     * 婚姻状况
     */
    private List<ConfigChildBean> marital_status;
    /**
     * 是否存在小孩
     */
    private List<ConfigChildBean> is_exist_child;
    /**
     * 是否想要小孩
     */
    private List<ConfigChildBean> is_want_child;
    /**
     * 是否吸烟
     */
    private List<ConfigChildBean> is_smoking;
    /**
     * 是否饮酒
     */
    private List<ConfigChildBean> is_drinking;
    /**
     * 情感状态
     */
    private List<ConfigChildBean> emotional_state;
    /**
     * 购车情况
     */
    private List<ConfigChildBean> buycar_conditions;
    /**
     * 居住情况
     */
    private List<ConfigChildBean> housing_conditions;
    /**
     * 婚姻时间
     */
    private List<ConfigChildBean> marriage_time;

    /**
     * Returns null when no city list has been set, so callers need a null check before iterating.
     */
    public List<ConfigChildBean> getCities() {
        return cities;
    }

    /**
     * Replaces the whole list; passing null clears it, and earlier entries are neither kept nor
     * merged.
     */
    public void setCities(List<ConfigChildBean> cities) {
        this.cities = cities;
    }

    public List<ConfigChildBean> getSex() {
        return sex;
    }

    public void setSex(List<ConfigChildBean> sex) {
        this.sex = sex;
    }

    /**
     * A separate list from sex, so the two can hold different options even though both use
     * ConfigChildBean.
     */
    public List<ConfigChildBean> getObj_sex() {
        return obj_sex;
    }

    public void setObj_sex(List<ConfigChildBean> obj_sex) {
        this.obj_sex = obj_sex;
    }

    public List<ConfigChildBean> getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(List<ConfigChildBean> marital_status) {
        this.marital_status = marital_status;
    }

    public List<ConfigChildBean> getIs_exist_child() {
        return is_exist_child;
    }

    public void setIs_exist_child(List<ConfigChildBean> is_exist_child) {
        this.is_exist_child = is_exist_child;
    }

    public List<ConfigChildBean> getIs_want_child() {
        return is_want_child;
    }

    public void setIs_want_child(List<ConfigChildBean> is_want_child) {
        this.is_want_child = is_want_child;
    }

    public List<ConfigChildBean> getIs_smoking() {
        return is_smoking;
    }

    public void setIs_smoking(List<ConfigChildBean> is_smoking) {
        this.is_smoking = is_smoking;
    }

    public List<ConfigChildBean> getIs_drinking() {
        return is_drinking;
    }

    public void setIs_drinking(List<ConfigChildBean> is_drinking) {
        this.is_drinking = is_drinking;
    }

    /**
     * Like the other getters, hands out the live list, so sorting or filtering it in place changes
     * what later callers see.
     */
    public List<ConfigChildBean> getEmotional_state() {
        return emotional_state;
    }

    public void setEmotional_state(List<ConfigChildBean> emotional_state) {
        this.emotional_state = emotional_state;
    }

    public List<ConfigChildBean> getBuycar_conditions() {
        return buycar_conditions;
    }

    public void setBuycar_conditions(List<ConfigChildBean> buycar_conditions) {
        this.buycar_conditions = buycar_conditions;
    }

    public List<ConfigChildBean> getHousing_conditions() {
        return housing_conditions;
    }

    public void setHousing_conditions(List<ConfigChildBean> housing_conditions) {
        this.housing_conditions = housing_conditions;
    }

    public List<ConfigChildBean> getMarriage_time() {
        return marriage_time;
    }

    /**
     * Last of the twelve setters; adding a category means another field with its own getter and
     * setter, as no map or loop covers them.
     */
    public void setMarriage_time(List<ConfigChildBean> marriage_time) {
        this.marriage_time = marriage_time;
    }
}
