/*
 * Defines three relationship marker strings and the follow_user table name. It also builds a
 * FollowInfo from a UserInfo by passing that UserInfo to mergeUserInfo on a new instance.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

public final class FollowInfoKt {
    public static final String RELATION_FOLLOWED = "<-";
    public static final String RELATION_FOLLOWING = "->";
    public static final String RELATION_FOLLOW_EACH_OTHER = "<>";
    public static final String TABLE_FOLLOW_USER = "follow_user";

    public static final FollowInfo toFollowInfo(UserInfo userInfo) {
        FollowInfo followInfo = new FollowInfo();
        followInfo.mergeUserInfo(userInfo);
        return followInfo;
    }
}
