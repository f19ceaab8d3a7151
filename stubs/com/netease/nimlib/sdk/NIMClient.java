/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

import android.content.Context;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Entry of the IM SDK: configuration, start and the services. */
public final class NIMClient {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<Class<?>, Object>();
    private static final LocalMsgService msgService = new LocalMsgService();
    private static final LocalAuthService authService = new LocalAuthService();
    private static final LocalRoomTeamService roomTeamService = new LocalRoomTeamService();

    static {
        services.put(MsgService.class, msgService);
        services.put(MsgServiceObserve.class, msgService);
        services.put(AuthService.class, authService);
        services.put(AuthServiceObserver.class, authService);
        services.put(MiscService.class, authService);
        services.put(ChatRoomService.class, roomTeamService);
        services.put(TeamService.class, roomTeamService);
        services.put(TeamServiceObserver.class, roomTeamService);
    }

    private NIMClient() {
    }

    /** Keeps the context, the options and the auto-login info; initSDK then makes the SDK ready. */
    public static void config(Context context, LoginInfo info, SDKOptions options) {
        SdkContext.config(context, info, options);
    }

    public static void initSDK() {
        SdkContext.ensureInitialized();
        SdkContext.setReady(true);
    }

    public static void updateStrings(NimStrings strings) {
        SdkContext.setNimStrings(strings);
    }

    /** The implementation of a service interface, or null when none is registered. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) services.get(clazz);
    }

    /** Where the tree implements a service itself, that implementation is handed back by getService. */
    public static <T> void registerService(Class<T> clazz, T implementation) {
        services.put(clazz, implementation);
    }

    public static StatusCode getStatus() {
        return authService.getStatus();
    }

    public static String getSDKVersion() {
        return "10.0.0-local";
    }

    /** The parser the app registered for custom attachments, or null. */
    public static MsgAttachmentParser getAttachmentParser() {
        return msgService.getAttachmentParser();
    }

    /** The message filter the app registered (MsgService.registerIMMessageFilter), or null. */
    public static IMMessageFilter getMessageFilter() {
        return msgService.getMessageFilter();
    }
}
