/*
 * An immutable UserInfo value holding an account id, a display name and an avatar URL. Each getter
 * returns exactly what the constructor received.
 */
package app.notify;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public final class NotifyUserInfo implements UserInfo {
    public static final int $stable = 0;
    private final String userAccount;
    private final String userAvatar;
    private final String userName;

    /**
     * The constructor takes the name before the avatar, which differs from the field order.
     */
    public NotifyUserInfo(String userAccount, String userName, String userAvatar) {
        this.userAccount = userAccount;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    @Override
    public final String getAccount() {
        return this.userAccount;
    }

    @Override
    public final String getAvatar() {
        return this.userAvatar;
    }

    @Override
    public final String getName() {
        return this.userName;
    }
}
