/*
 * Request body for publishing a dynamic: the token from TokenResp plus who may view it, its text
 * and its comma-separated image addresses, each set through setters.
 */
package com.sellario.hunlian.vo;

public class AddDynamicResp extends TokenResp {
    private String check_privileges; // 查看权限
    private String content;          // 动态内容
    private String images;           // 图片地址，逗号分隔

    public AddDynamicResp(String token) {
        super(token);
    }

    public void setCheck_privileges(String check_privileges) {
        this.check_privileges = check_privileges;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
