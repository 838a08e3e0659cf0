/*
 * Groups a signature, its version, a liveness type, an int comparison type, a UUID and a reference
 * image held as a File. Unlike most classes here, it does not extend TokenResp and takes no user
 * token.
 */
package com.sellario.hunlian.vo;

import java.io.File;

public class BizTokenResp {
    private String sign;
    private String sign_version;
    private String liveness_type;
    private int comparison_type;
    private String uuid;
    private File image_ref1;

    public BizTokenResp(String sign, String sign_version, String liveness_type, int comparison_type, String uuid, File image_ref1) {
        this.sign = sign;
        this.sign_version = sign_version;
        this.liveness_type = liveness_type;
        this.comparison_type = comparison_type;
        this.uuid = uuid;
        this.image_ref1 = image_ref1;
    }
}
