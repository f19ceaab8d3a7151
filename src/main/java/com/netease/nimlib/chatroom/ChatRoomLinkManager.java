/*
 * Gets and caches the link addresses used to reach each chat room. requestRoomLinks records a
 * PendingRequest keyed by room id. It then fetches addresses either from the app-provided
 * independent-mode callback on the default handler thread, or from a LinkRequest submitted to
 * SessionManager. Both paths end in handleLinkResponse. That method stores a successful address
 * list as an LbsRouter, calls the callback once with the HTTP status and drops the pending entry.
 * Later, getLbsAddress asks the room's router for an address and records it, and
 * getCachedLinkAddress returns that record. lbsCache and pendingRequests are guarded by locking on
 * the maps themselves.
 */
package com.netease.nimlib.chatroom;

import StringDecoder.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.task.ResponseCallback;
import com.netease.nimlib.biz.task.RetryPolicy;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.net.lbs.LbsRouter;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.protocol.request.LinkRequest;
import com.netease.nimlib.push.protocol.response.LinkResponse;
import com.netease.nimlib.report.ReportTracker;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.thread.HandlerThreadManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomLinkManager {

    /**
     * A single process-wide instance, created eagerly when the class loads.
     */
    private static ChatRoomLinkManager INSTANCE = new ChatRoomLinkManager();
    /**
     * Maps room id to the router built from that room's latest successful address list. A new
     * success for the same room replaces the entry.
     */
    private final Map<String, LbsRouter> lbsCache = new HashMap<>();  // 聊天室链接缓存
    /**
     * Holds one entry per room. A second request for the same room overwrites the first entry, but
     * each request object is still carried by its own response path.
     */
    private final Map<String, PendingRequest> pendingRequests = new HashMap<>();  // 待处理请求
    /**
     * Holds the last address that getLbsAddress handed out for each room.
     */
    private final Map<String, String> roomLinkAddresses = new HashMap<>();  // 房间链接地址缓存

    private ChatRoomLinkManager() {
    }

    public static ChatRoomLinkManager getInstance() {
        return INSTANCE;
    }

    private void removePendingRequest(String roomId) {
        synchronized (pendingRequests) {
            pendingRequests.remove(roomId);
        }
    }

    /**
     * Returns null until getLbsAddress has produced an address for this room.
     */
    public String getCachedLinkAddress(String roomId) {
        String result = null;
        if (roomLinkAddresses.containsKey(roomId)) {
            result = roomLinkAddresses.get(roomId);
        }
        return result;
    }

    // 刷新链接地址
    public void refreshLinkAddress(String roomId) {
        LbsRouter lbsRouter;
        synchronized (lbsCache) {
            lbsRouter = lbsCache.get(roomId);
        }
        if (lbsRouter != null) {
            lbsRouter.close();
        }
    }

    // 移除LBS路由条目
    public void removeLbsEntry(String roomId) {
        synchronized (lbsCache) {
            lbsCache.remove(roomId);
        }
    }

    /**
     * 静态方法用于处理链接响应
     */
    public static void dispatchLinkResponse(ChatRoomLinkManager manager, 
                                           LinkResponse response, 
                                           PendingRequest pendingRequest) {
        // This static entry point lets the anonymous ResponseCallback reach the private handler
        // with this manager instance.
        manager.handleLinkResponse(response, pendingRequest);
    }

    public void requestRoomLinks(String roomId, TokenCallback callback, boolean enableBackup) {
        // 创建请求并存入待处理队列
        final PendingRequest request = new PendingRequest();
        request.roomId = roomId;
        request.callback = callback;
        putPendingRequest(roomId, request);

        // 计算超时时间（秒），最小15秒
        int timeoutSec = SdkContext.getNetworkSettings().getTimeout() / 1000;
        if (timeoutSec < 15) {
            timeoutSec = 15;
        }

        if (enableBackup) {
            // 获取聊天室信息
            final EnterChatRoomData finalRoomInfo = ChatRoomRepository.getInstance().getEnterData(roomId);
            // 使用后台线程处理
            HandlerThreadManager.getInstance().getDefaultHandler().post(new Runnable() {
                @Override
                public void run() {
                    ChatRoomLinkManager.this.fetchAndHandle(finalRoomInfo, request);
                }
            });
        } else {
            // 使用网络请求处理
            LinkRequest linkRequest = new LinkRequest(roomId);
            // The clamped timeout applies only on this network path. The backup path above runs on
            // the handler with no timeout.
            RetryPolicy retryPolicy = new RetryPolicy(0, timeoutSec);
            ResponseCallback responseCallback = new ResponseCallback(linkRequest, retryPolicy) {
                @Override
                public void onResponse(BaseResponse baseResponse) {
                    // The response is cast to LinkResponse and routed into the same handling as
                    // the backup path.
                    dispatchLinkResponse(ChatRoomLinkManager.this, (LinkResponse) baseResponse, request);
                }
            };
            SessionManager.getInstance().submit(responseCallback);
        }

        Logger.info(StringDecoder.decode("smr e etmr e=o,tktduueoqnstoite seo n") 
                + (timeoutSec * 1000) 
                + StringDecoder.decode(",di=rmo  o") 
                + roomId 
                + StringDecoder.decode(",nntdpeeni ed=") 
                + enableBackup);
    }

    /**
     * 清除所有链接
     */
    public void clearLbsCache() {
        synchronized (lbsCache) {
            lbsCache.clear();
            Logger.info(StringDecoder.decode("eaw on haihtrko, tsloer%t elrm i coc rmn"));
        }
    }

    private void fetchAndHandle(EnterChatRoomData roomInfo, PendingRequest request) {
        LinkResponse response = buildLinkResponse(roomInfo);
        handleLinkResponse(response, request);
    }

    /**
     * Runs for both fetch paths. The callback is cleared after it fires, so handling the same
     * request again does not call it twice. The pending entry is removed on success and on failure
     * alike.
     */
    private void handleLinkResponse(LinkResponse linkResponse, PendingRequest request) {
        // 如果请求成功，缓存链接地址
        if (linkResponse.isHttpOk()) {
            // On failure no router is stored, so any earlier router for this room stays in
            // lbsCache.
            cacheLinkAddresses(request.roomId, linkResponse.getLinkAddresses());
        }

        // 调用回调
        if (request.callback != null) {
            // The callback receives only the status, not the addresses. The addresses are reached
            // afterwards through getLbsAddress.
            request.callback.onGetRoomToken(linkResponse.getHttpStatus());
            request.callback = null;
        }

        // 移除待处理请求
        removePendingRequest(request.roomId);
    }

    public LbsAddress getLbsAddress(String roomId) {
        LbsRouter lbsRouter;
        synchronized (lbsCache) {
            lbsRouter = lbsCache.get(roomId);
        }
        if (lbsRouter != null) {
            // Every call asks the router for an address and records it for getCachedLinkAddress.
            // Without a router the method returns null, and the previously recorded address is
            // left in place.
            String address = lbsRouter.getAddress();
            roomLinkAddresses.put(roomId, address);
            return new LbsAddress(address);
        }
        return null;
    }

    private void putPendingRequest(String roomId, PendingRequest request) {
        synchronized (pendingRequests) {
            pendingRequests.put(roomId, request);
        }
    }

    private void cacheLinkAddresses(String roomId, List<String> addresses) {
        // A null or empty list leaves both the cache and the report tags untouched.
        if (addresses == null || addresses.size() == 0) {
            return;
        }

        ReportTracker.getInstance().setRecordTags(roomId, addresses);
        LbsRouter lbsRouter = new LbsRouter(roomId, null, null, 3);
        // The list is copied into an array sized to fit before the router is published under the
        // lock.
        lbsRouter.setAddresses(addresses.toArray(new String[addresses.size()]));

        synchronized (lbsCache) {
            lbsCache.put(roomId, lbsRouter);
        }
    }

    /**
     * Builds a LinkResponse locally from the app's independent-mode callback instead of asking the
     * server. The account is passed only when the room is not in independent mode; otherwise null
     * is passed. An empty or null list, or any Throwable, sets error code 1001 on the packet, and
     * handleLinkResponse then reports that packet's status.
     */
    private LinkResponse buildLinkResponse(EnterChatRoomData roomInfo) {
        LinkResponse linkResponse = new LinkResponse();
        Packet packet = new Packet();
        linkResponse.setPacket(packet);

        try {
            List<String> linkAddresses = roomInfo.getIndependentModeCallback()
                    .getChatRoomLinkAddresses(roomInfo.getRoomId(), 
                    roomInfo.isIndependentMode() ? null : roomInfo.getAccount());

            if (linkAddresses != null && !linkAddresses.isEmpty()) {
                linkResponse.setLinkAddresses(linkAddresses);
                Logger.info(StringDecoder.decode("g rs ao  tet s ma,encreetmekooko cporfusnp s") 
                        + Arrays.toString(linkAddresses.toArray()));
            } else {
                Logger.info(StringDecoder.decode("g rfamornp pImme mtas, o, o te etayego ktp=rdledf oio") 
                        + roomInfo.getRoomId());
                packet.setErrorCode((short) 1001);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // A null roomInfo reaches this branch because the first call on it in the try block
            // throws.
            if (roomInfo == null) {
                Logger.info(StringDecoder.decode("g ren tleoeteo ptdu   fooeea  bbomio ts mp aahet rnrerxoM earynkosa ,!sf e ietenbehcr etrpmmonol"));
            } else {
                Logger.info(StringDecoder.decode("g rendmocr n  rfpIkxmettaomo eeoo,o=tppoi ") 
                        + roomInfo.getRoomId()
                        + StringDecoder.decode(", rroe=r") 
                        + e.getMessage() 
                        + StringDecoder.decode(",tbopactcmari kee o  bwysetcl !haxelnh"));
            }
            packet.setErrorCode((short) 1001);
        }

        return linkResponse;
    }

    /**
     * A mutable holder shared between requestRoomLinks and the response path. Its callback is set
     * to null after the first delivery.
     */
    public class PendingRequest {
        TokenCallback callback;
        String roomId;

        private PendingRequest() {
        }
    }

    // 回调接口定义
    public interface TokenCallback {
        /**
         * Receives the response's HTTP status, whether it came from the server path or from the
         * locally built response.
         */
        void onGetRoomToken(int status);
    }
}
