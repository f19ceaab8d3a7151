/* Stand-in for the NIM base UI library's service helper, which no registry serves: only the members the app calls. */
package com.netease.nim.base.common;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import java.util.function.Consumer;

/** Short ways to the IM services. */
public final class NimHelper {
    public static final String sdkVersion = NIMClient.getSDKVersion();

    private NimHelper() {
    }

    /** The service, or null when the SDK has none for it. */
    public static <T> T getService(Class<T> clazz) {
        return NIMClient.getService(clazz);
    }

    public static MsgService msgService() {
        return getService(MsgService.class);
    }

    public static MsgServiceObserve msgServiceObserve() {
        return getService(MsgServiceObserve.class);
    }

    public static AuthServiceObserver authServiceObserver() {
        return getService(AuthServiceObserver.class);
    }

    public static MiscService miscService() {
        return getService(MiscService.class);
    }

    public static ChatRoomService chatRoomService() {
        return getService(ChatRoomService.class);
    }

    public static TeamService teamService() {
        return getService(TeamService.class);
    }

    public static TeamServiceObserver teamServiceObserver() {
        return getService(TeamServiceObserver.class);
    }

    /** Runs block with the auth service when there is one. */
    public static void withAuthService(Consumer<AuthService> block) {
        AuthService service = getService(AuthService.class);
        if (service != null) {
            block.accept(service);
        }
    }
}
