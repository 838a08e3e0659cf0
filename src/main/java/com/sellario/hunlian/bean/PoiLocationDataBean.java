package com.sellario.hunlian.bean;

import java.util.List;

/**
 * The address of a location and the places around it.
 */
public class PoiLocationDataBean {
    private String address;
    private List<PoiDataBean> pois;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<PoiDataBean> getPois() {
        return pois;
    }

    public void setPois(List<PoiDataBean> pois) {
        this.pois = pois;
    }
}
