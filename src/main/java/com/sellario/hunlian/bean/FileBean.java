package com.sellario.hunlian.bean;

/**
 * A picture slot: imgPath is the local file, imgUrl the uploaded object key.
 */
public class FileBean {
    private String imgName;
    private String imgPath;
    private String imgUrl;

    public FileBean(String imgName, String imgPath, String imgUrl) {
        this.imgName = imgName;
        this.imgPath = imgPath;
        this.imgUrl = imgUrl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
