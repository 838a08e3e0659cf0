/*
 * Carries the token and the emotional state as an int code. No range check is made here.
 */
package com.sellario.hunlian.vo;

/**
 * 用户情感状态修改接口
 */
public class UserStateResp extends TokenResp {
    private int emotional_state;// 情感状态

    public UserStateResp(String token, int emotional_state) {
        super(token);
        this.emotional_state = emotional_state;
    }
}
