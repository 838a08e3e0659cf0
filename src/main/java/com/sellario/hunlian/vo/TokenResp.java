package com.sellario.hunlian.vo;

/**
 * Base of the request bodies that carry the user's token.
 */
public class TokenResp {
    private String token;

    public TokenResp(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
