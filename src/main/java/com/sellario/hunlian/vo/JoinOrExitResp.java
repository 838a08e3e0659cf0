/*
 * Carries the token and an int type that chooses join or exit. Other values are not rejected here.
 */
package com.sellario.hunlian.vo;

/**
 * 加入或退出群聊接口
 */
public class JoinOrExitResp extends TokenResp {
    private int type;// 类型 1加入 2退出

    public JoinOrExitResp(String token, int type) {
        super(token);
        this.type = type;
    }
}
