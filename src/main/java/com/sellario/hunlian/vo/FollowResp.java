/*
 * Carries the token and the UID of the user to follow.
 */
package com.sellario.hunlian.vo;

/**
 * 关注好友接口
 */
public class FollowResp extends TokenResp {
    private String follower_uid;// 关注好友uid

    public FollowResp(String token, String follower_uid) {
        super(token);
        this.follower_uid = follower_uid;
    }
}
