/*
 * Builds the tagged LoginPacket requests used to log in to and enter a chat room, and parses the
 * server's replies into chat room, member and CDN models. buildCommonPacket supplies fixed client
 * fields, which buildLoginEnterPacket and buildEnterPacket extend with app key, account and token.
 * buildEnterRequest instead starts from buildBaseEnterPacket and adds room-entry options.
 * attachAuthToken tries provider tokens first, and a plain token is used only when it finds none;
 * either way the token goes under tag 1000. ChatRoomRepository's record of earlier entries drives
 * both the retry decision and the first-entry flag.
 */
package com.netease.nimlib.chatroom;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.BizInfo2;
import com.netease.nimlib.chatroom.model.ChatRoomMessageImpl;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.DeviceIdStore;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.session.SessionKeys;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.util.DeviceInfo2;
import com.netease.nimlib.util.StringCodec;
import com.netease.nimlib.sdk.antispam.model.AntiSpamConfig;
import com.netease.nimlib.sdk.auth.ChatRoomAuthProvider;
import com.netease.nimlib.sdk.auth.ChatRoomLoginExtProvider;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomCdnInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomSpatialLocation;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class ChatRoomPacketBuilder {

    /**
     * 对指定的错误码，仅当此前未进入过该聊天室时返回 true；其他错误码返回 false
     */
    public static boolean shouldRetry(String roomId, int code) {
        // Example: shouldRetry(room, 408) is true before the room was ever entered and false once
        // hasEnteredBefore reports it; a code outside this list, such as 200, is always false.
        switch (code) {
            case 398:
            case 399:
            case 408:
            case 415:
            case 500:
            case 1001:
                return !ChatRoomRepository.getInstance().hasEnteredBefore(roomId);
        }

        return false;
    }

    /**
     * 聊天室登录的登录包
     */
    public static LoginPacket buildLoginEnterPacket(EnterChatRoomData data) {
        LoginPacket loginPacket = buildCommonPacket();

        // Tag 1 is added only when a client type is set.
        if (SdkContext.getClientType() != null) {
            loginPacket.put(1, SdkContext.getClientType().intValue());
        }
        loginPacket.put(18, SdkContext.getAppKey());
        LoginInfo info = SdkContext.getLoginInfo();
        // Without login info no account or token is added, and the packet carries only the common
        // fields, app key and tag 26.
        if (info != null) {
            String account = info.getAccount();
            loginPacket.put(19, account);
            // Uses the SDK app key, not the one in data. The token from LoginInfo is a fallback
            // used only when no auth token was attached, and an empty one leaves tag 1000 out
            // entirely.
            if (!attachAuthToken(data, loginPacket, SdkContext.getAppKey(), account, data.getRoomId())) {
                String token = info.getToken();
                if (!CommonUtils.isEmpty(token)) {
                    attachToken(loginPacket, token, StringDecoder.decode("fieonkgTooIrgfL n neomt"));
                }
            }
        }
        loginPacket.put(26, SdkContext.getLinkConnectType());

        return loginPacket;
    }

    /**
     * 聊天室进入的登录包
     */
    public static LoginPacket buildEnterPacket(EnterChatRoomData data) {
        LoginPacket loginPacket = ChatRoomPacketBuilder.buildCommonPacket();
        // The app key from data wins; a null or empty one falls back to the SDK's app key.
        String appKey = data.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            appKey = SdkContext.getAppKey();
        }
        final String account = data.getAccount();
        final String roomId = data.getRoomId();

        loginPacket.put(18, appKey);
        loginPacket.put(19, account);
        // Same token fallback as the login path, but the plain token comes from data rather than
        // LoginInfo.
        if (!attachAuthToken(data, loginPacket, appKey, account, roomId)) {
            String token = data.getToken();
            if (!CommonUtils.isEmpty(token)) {
                attachToken(loginPacket, token, StringDecoder.decode("feoeohteranagEDmm  CktoRaotnTtr"));
            }
        }
        return loginPacket;
    }

    /**
     * 聊天室的最基本的包
     */
    public static LoginPacket buildBaseEnterPacket(EnterChatRoomData data) {
        // Starts from an empty packet rather than buildCommonPacket, so here tag 3 holds the
        // device id.
        LoginPacket loginPacket = new LoginPacket();
        loginPacket.put(3, DeviceIdStore.getDeviceId());
        loginPacket.put(5, data.getRoomId());
        // 此前未进入过该聊天室时标记为可能的首次登录
        boolean maybeFirst = !ChatRoomRepository.getInstance().hasEnteredBefore(data.getRoomId());
        // Example: a room never entered before yields 1; after any earlier entry it yields 0.
        loginPacket.put(8, maybeFirst ? 1 : 0);
        if (!TextUtils.isEmpty(data.getNick())) {
            loginPacket.put(20, data.getNick());
        }
        // Nick and avatar are sent only when non-empty, and the extension maps are sent only when
        // non-null, serialized to JSON.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            loginPacket.put(21, data.getAvatar());
        }
        if (data.getExtension() != null) {
            loginPacket.put(22, SessionKeys.toJson(data.getExtension()));
        }
        if (data.getNotifyExtension() != null) {
            loginPacket.put(23, SessionKeys.toJson(data.getNotifyExtension()));
        }
        TaggedLogger.info(StringDecoder.decode("CHteeoompahlRr"), StringDecoder.decode("otb nclpCEd=n,oaoopiLtneienshigsna") + loginPacket.getInt(8));
        return loginPacket;
    }

    public static ChatRoomCdnInfo parseCdnInfo(LoginPacket loginRsp) {
        ChatRoomCdnInfo cdnInfo = new ChatRoomCdnInfo();
        // CDN is enabled only for a positive tag 1; tag 2, when non-empty, is split into several
        // URLs, and otherwise the URL array is never set.
        cdnInfo.setEnable(loginRsp.getInt(1) > 0);
        String cdnUrl = loginRsp.getString(2);
        if (!CommonUtils.isEmpty(cdnUrl)) {
            String[] cdnUrls = cdnUrl.split(StringDecoder.decode("\\|"));
            cdnInfo.setCdnUrlArray(cdnUrls);
        }
        cdnInfo.setTimestamp(loginRsp.getLong(3));
        // The value is scaled by 1000 after widening to long, so the int product cannot overflow;
        // example: 5 becomes 5000.
        cdnInfo.setPollingInterval(1000 * (long) loginRsp.getInt(4));
        cdnInfo.setDecryptKey(loginRsp.getString(6));
        cdnInfo.setTimeOut(loginRsp.getInt(7));
        return cdnInfo;
    }

    public static ChatRoomInfo parseChatRoomInfo(LoginPacket loginRsp) {
        ChatRoomInfo info = new ChatRoomInfo();
        info.setRoomId(loginRsp.getString(1));
        info.setName(loginRsp.getString(3));
        info.setAnnouncement(loginRsp.getString(4));
        info.setBroadcastUrl(loginRsp.getString(5));
        info.setCreator(loginRsp.getString(100));
        info.setValidFlag(loginRsp.getInt(9));
        // The extension is read as a JSON string under tag 12 and parsed back into a map.
        info.setExtension(SessionKeys.fromJson(loginRsp.getString(12)));
        info.setOnlineUserCount(loginRsp.getInt(101));
        info.setMute(loginRsp.getInt(102));
        info.setQueueLevel(loginRsp.getInt(16));
        return info;
    }

    public static LoginPacket buildEnterRequest(EnterChatRoomData data, boolean useCustomAccount) {
        LoginPacket loginPacket = buildBaseEnterPacket(data);
        String appKey;
        String account;
        // With a custom account, the app key and account come from data, with the same app key
        // fallback, and the anonymous flag is added. Otherwise the SDK's app key and account are
        // used and the link connect type is added instead.
        if (useCustomAccount) {
            appKey = data.getAppKey();
            if (TextUtils.isEmpty(appKey)) {
                appKey = SdkContext.getAppKey();
            }
            loginPacket.put(1, appKey);
            account = data.getAccount();
            loginPacket.put(2, account);
            if (data.isAnonymousMode()) {
                loginPacket.put(38, 1);
            }
        } else {
            appKey = SdkContext.getAppKey();
            loginPacket.put(1, appKey);
            account = SdkContext.getAccount();
            loginPacket.put(2, account);
            loginPacket.put(26, SdkContext.getLinkConnectType());
        }
        if (!TextUtils.isEmpty(data.getTags())) {
            loginPacket.put(39, data.getTags());
        }
        if (!TextUtils.isEmpty(data.getNotifyTargetTags())) {
            loginPacket.put(40, data.getNotifyTargetTags());
        }
        // The business id is sent only when a config exists and its id is non-empty.
        AntiSpamConfig asConfig = data.getAntiSpamConfig();
        if (asConfig != null) {
            String asBusinessId = asConfig.getAntiSpamBusinessId();
            if (!TextUtils.isEmpty(asBusinessId)) {
                loginPacket.put(47, asBusinessId);
            }
        }
        Integer loginAuthType = data.getLoginAuthType();
        if (loginAuthType != null) {
            loginPacket.put(41, loginAuthType.intValue());
        }

        ChatRoomLoginExtProvider chatRoomLoginExtProvider = SdkContext.getOptions().chatroomLoginExtProvider;
        String loginExtStr = null;
        String source = StringDecoder.decode("");
        // The options provider takes priority. The data's own login extension is used only when
        // the provider is absent or returns null or empty, and only the length is logged, never
        // the content.
        if (chatRoomLoginExtProvider != null) {
            loginExtStr = chatRoomLoginExtProvider.getLoginExt(account, data.getRoomId(), appKey);
            if (loginExtStr != null && !loginExtStr.isEmpty()) {
                source = StringDecoder.decode("ftiv LrmoiaxonrEhomRreCoPtodg");
            }
        }

        if (loginExtStr == null || loginExtStr.isEmpty()) {
            loginExtStr = data.getLoginExt();
            if (loginExtStr != null && !loginExtStr.isEmpty()) {
                source = StringDecoder.decode("feomaaCthoot aDrnRtEmr");
            }
        }
        if (loginExtStr != null && !loginExtStr.isEmpty()) {
            TaggedLogger.info(StringDecoder.decode("CHteeoompahlRr"), StringDecoder.decode("l oixEgtn") + source + StringDecoder.decode(" lnhte:g") + loginExtStr.length());
            loginPacket.put(42, loginExtStr);
        }

        // Location tags are sent only when the option is enabled, each coordinate separately when
        // non-null; example: x set and y null sends tag 43 but not 44.
        if (SdkContext.getOptions().enableChatRoomLocation) {
            ChatRoomSpatialLocation location = data.getChatRoomSpatialLocation();
            if (location != null) {
                Double x = location.getX();
                if (x != null) {
                    loginPacket.put(43, x.doubleValue());
                }
                Double y = location.getY();
                if (y != null) {
                    loginPacket.put(44, y.doubleValue());
                }
                Double z = location.getZ();
                if (z != null) {
                    loginPacket.put(45, z.doubleValue());
                }
                Double distance = location.getDistance();
                if (distance != null) {
                    loginPacket.put(46, distance.doubleValue());
                }
            }
        }

        String biz = BizInfo2.getBizInfo(SdkContext.getContext());
        if (!TextUtils.isEmpty(biz)) {
            loginPacket.put(48, biz);
        }

        return loginPacket;
    }

    public static LoginPacket buildCommonPacket() {
        LoginPacket loginPacket = new LoginPacket();
        // Tags 3, 6 and 9 carry fixed constants, while client version, OS version and device id
        // fill tags 25, 4 and 13.
        loginPacket.put(3, 1);
        loginPacket.put(6, 92502);
        loginPacket.put(25, SdkContext.getClientVersion());
        loginPacket.put(9, 1);

        loginPacket.put(4, DeviceInfo2.getOsVersion());
        loginPacket.put(13, DeviceIdStore.getDeviceId());
        return loginPacket;
    }

    private static boolean attachAuthToken(
            final EnterChatRoomData data,
            LoginPacket loginPacket,
            final String appKey,
            final String account,
            final String roomId) {
        // A null auth type counts as 0, so neither provider branch for type 1 applies.
        final int loginAuthType = data.getLoginAuthType() != null ? data.getLoginAuthType().intValue() : 0;
        String token = null;
        String source = StringDecoder.decode("");
        // The options provider is asked only when SdkContext classes this auth type as
        // provider-based and a provider is configured.
        if (SdkContext.isProviderAuthType(loginAuthType)) {
            ChatRoomAuthProvider chatRoomAuthProvider = SdkContext.getOptions().chatroomAuthProvider;
            if (chatRoomAuthProvider != null) {
                token = chatRoomAuthProvider.getToken(account, roomId, appKey);
                if (!CommonUtils.isEmpty(token)) {
                    source = StringDecoder.decode("fthrOoovSsoiK tfru CoiApmtrmodRaP noehD");
                }
            }
        }

        // Reached only when no token was found above and the type is 1. This provider takes roomId
        // before account, unlike the options provider.
        if (CommonUtils.isEmpty(token) && loginAuthType == 1) {
            token = data.getChatRoomAuthProvider().getToken(roomId, account);
            if (!CommonUtils.isEmpty(token)) {
                source = StringDecoder.decode("fthreommino u haoeaoPEaA trCafCohrtDtdvtmoRRor");
            }
        }

        // Returns true only when a non-empty token was attached, which is the signal callers use
        // to skip their plain-token fallback.
        if (!CommonUtils.isEmpty(token)) {
            attachToken(loginPacket, token, source);
            return true;
        } else {
            return false;
        }
    }

    private static void attachToken(LoginPacket loginPacket, String token, String source) {
        // Only the source and the token length are logged; a null token is logged as length 0.
        TaggedLogger.info(StringDecoder.decode("CHteeoompahlRr"), String.format(StringDecoder.decode("leno hTeilntns: sg%ko %g"), source, token != null ? token.length() : 0));
        loginPacket.put(1000, token);
    }

    public static ChatRoomMember parseChatRoomMember(LoginPacket rsp) {
        ChatRoomMember member = new ChatRoomMember();
        member.setRoomId(rsp.getString(1));
        member.setAccount(rsp.getString(2));
        // Guest is chosen when tag 9 is 1 unless tag 3 marks the member anonymous. Otherwise the
        // type comes from tag 3 if present and stays unset if absent; example: tag 9 = 1 with the
        // anonymous value gives ANONYMOUS.
        if (rsp.getInt(9) == 1 && rsp.getInt(3) != MemberType.ANONYMOUS.getValue()) {
            member.setMemberType(MemberType.GUEST);
        } else if (rsp.has(3)) {
            member.setMemberType(MemberType.typeOfValue(rsp.getInt(3)));
        }
        member.setMemberLevel(rsp.getInt(4));
        member.setNick(rsp.getString(5));
        member.setAvatar(rsp.getString(6));
        member.setExtension(SessionKeys.fromJson(rsp.getString(7)));
        member.setEnterTime(rsp.getLong(10));
        // Each flag is true only for the value 1; any other value, including an absent tag read as
        // 0, gives false.
        member.setOnline(1 == rsp.getInt(8));
        member.setInBlackList(1 == rsp.getInt(12));
        member.setMuted(1 == rsp.getInt(13));
        member.setValid(1 == rsp.getInt(14));
        member.setUpdateTime(rsp.getLong(15));
        member.setTempMuted(1 == rsp.getInt(16));
        member.setTempMuteDuration(rsp.getLong(17));
        member.setTags(rsp.getString(113));
        member.setNotifyTargetTags(rsp.getString(114));
        return member;
    }

    public static void logMessageStatus(ChatRoomMessageImpl message, int code) {
        StringBuilder builder = new StringBuilder();
        // A 200 code logs the success prefix; any other code logs the failure prefix and the code
        // itself, followed by session id and UUID.
        if (code == 200) {
            builder.append(StringDecoder.decode("smenekoaocmegsr  a :sd "));
        } else {
            builder.append(StringDecoder.decode("sme:o eeloarim gs d adesnf"));
            builder.append(StringDecoder.decode("["));
            builder.append(StringDecoder.decode("r eoo=desc psen "));
            builder.append(code);
            builder.append(StringDecoder.decode("] "));
        }
        builder.append(StringDecoder.decode("["));
        builder.append(message.getSessionId());
        builder.append(StringDecoder.decode(" "));
        builder.append(message.getUuid());
        builder.append(StringDecoder.decode("]"));
        Logger.info(builder.toString());
    }

    /**
     * 对数据解码
     */
    public static byte[] decryptAes(byte[] encrypt, byte[] publicKey) {
        byte[] result;
        // Missing or empty data or key skips decryption and returns the input as given, which may
        // be null.
        if (encrypt == null || publicKey == null || encrypt.length == 0 || publicKey.length == 0) {
            return encrypt;
        }
        try {
            String cipherName = StringCodec.decode(StringDecoder.decode("QQNb0NpVV=QRiG9cTLUZhmT0SVBD"));
            Logger.debug(StringDecoder.decode("CHeAsoRrBnnoc atdtietropmlS y r=Emor#eyfahapt") + cipherName);
            Cipher cipher = Cipher.getInstance(cipherName);
            // The key bytes are wrapped directly; a length the cipher rejects raises
            // InvalidKeyException, which lands in the catch.
            SecretKeySpec spec = new SecretKeySpec(publicKey, StringDecoder.decode("ASE"));
            cipher.init(Cipher.DECRYPT_MODE, spec);
            result = cipher.doFinal(encrypt);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            // Any listed crypto failure yields null, so callers must tell a null result apart from
            // unchanged input.
            result = null;
        }
        return result;
    }
}
