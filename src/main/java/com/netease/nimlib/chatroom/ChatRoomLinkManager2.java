/*
 * Keeps one ConnectionManager per room key in a map and routes outgoing packets, incoming frames
 * and link errors between those connections and a ChatRoomLinkListener. connect takes the room's
 * cached LBS address from ChatRoomLinkManager. If that address is missing or unusable,
 * fallbackConnect asks for room links instead, and onLinkResult calls connect again when the
 * request answers 200. Otherwise any old link for the key is stopped and released, and a new
 * ConnectionManager is registered before it is started. Its callback stamps each frame with the
 * room key and receive time. reconnectAll restarts only links that report not alive, and the
 * disconnect and close methods stop each connection before releasing it.
 */
package com.netease.nimlib.chatroom;

import StringDecoder.StringDecoder;

import android.os.SystemClock;

import com.netease.nimlib.AuthState;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.ipc.session.ChunkedPacket;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.net.ConnectionManager;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.report.MessageReporter;
import com.netease.nimlib.report.ReportTracker;
import com.netease.nimlib.sdk.ModeCode;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class ChatRoomLinkManager2 {

    /**
     * Room key to its connection; code that reads or changes the map synchronizes on the map
     * itself.
     */
    private final HashMap<String, ConnectionManager> links = new HashMap<>();

    /**
     * May be null; each use below checks it first.
     */
    private ChatRoomLinkListener listener;

    /**
     * 连接管理
     */
    public ChatRoomLinkManager2(ChatRoomLinkListener listener) {
        this.listener = listener;
    }

    /**
     * 是否存在活跃的链接
     */
    public boolean hasLinks() {
        return !links.isEmpty();
    }

    /**
     * 当前活动链接
     */
    public List<String> getLinkKeys() {
        List<String> result = new ArrayList<>();
        synchronized (links) {
            // Copies the keys under the lock so callers can iterate the snapshot without holding
            // the map.
            result.addAll(links.keySet());
        }
        return result;
    }

    /**
     * 获取第一个活动链接
     */
    public String getFirstKey() {
        if (!hasLinks()) {
            return null;
        }

        // HashMap order is not insertion order, so this is whichever key the map yields first. The
        // second emptiness check covers a link removed between hasLinks and the copy.
        List<String> keys = getLinkKeys();
        if (!keys.isEmpty()) {
            return keys.get(0);
        } else {
            return null;
        }
    }

    /**
     * 关闭聊天室连接
     */
    public void disconnect(String key) {
        // The lookup takes the lock but stop() runs outside it. Removal and release then happen
        // under the lock, and an unknown key does nothing.
        stopLink(key);
        synchronized (links) {
            ConnectionManager linkFetcher = null;
            if ((linkFetcher = links.remove(key)) != null) {
                linkFetcher.release();
                Logger.info(StringDecoder.decode("qmiiot kurl  no") + key + StringDecoder.decode(",rk aitls mnouosnt ociol t  ") + links.size());
            }
        }
    }

    /*
     * 关闭聊天室连接
     */
    public void removeLinks(List<String> keys) {
        if (CollectionUtils.isEmpty(keys)) {
            return;
        }

        // Stops every listed link first, then removes and releases each one that is still present.
        stopLinks(keys);
        synchronized (links) {
            ConnectionManager linkFetcher = null;
            for (String key : keys) {
                if ((linkFetcher = links.remove(key)) != null) {
                    linkFetcher.release();
                    Logger.info(StringDecoder.decode("qmiiot kurl  no") + key);
                }
            }

            Logger.info(StringDecoder.decode("to socoltru n  silamki nto") + links.size());
        }
    }

    /**
     * 发送报文
     */
    public void dispatchPacket(ChunkedPacket chunkedPacket, String key) {
        // 链接分发处理
        ConnectionManager connectionManager = findLink(chunkedPacket.toPacket(), key);
        // findLink returns null both when the room has no link and when the packet's command is
        // not routed here. Either way the packet is dropped, and the report is finished only when
        // the packet is actually sent.
        if (connectionManager != null) {
            MessageReporter.getInstance().finishPacketReport(chunkedPacket);
            connectionManager.send(chunkedPacket);
        } else {
            TaggedLogger.logDebug(StringDecoder.decode("LM"), StringDecoder.decode("cfk anlst   idlodt ncontnenni ei"));
        }
    }

    /**
     * 网络请求结果处理
     */
    private void onLinkResult(String key, String token, int resCode) {
        // 200 means the link request succeeded, so connecting is tried again with autoLogin false.
        // Any other code ends the room through onLinkClosed.
        if (resCode == 200) {
            connect(key, false, token);
        } else {
            Logger.info(StringDecoder.decode("rrkraeqm s e dio pfdoe,sadtsCnellisdee erui =so") + resCode + StringDecoder.decode(",di=rmo  o") + key);
            if (listener != null) {
                listener.onLinkClosed(key, resCode);
            }
        }
    }

    /**
     * 停止链接
     */
    private void stopLink(String key) {
        ConnectionManager connectionManager = null;
        synchronized (links) {
            connectionManager = links.get(key);
        }

        if (connectionManager != null) {
            connectionManager.stop();
        }
    }

    /**
     * 停止链接
     */
    private void stopLinks(List<String> keys) {
        // Unlike stopLink, this calls stop() while still holding the map lock.
        synchronized (links) {
            ConnectionManager connectionManager = null;
            for (String key : keys) {
                connectionManager = links.get(key);
                if (connectionManager != null) {
                    connectionManager.stop();
                }
            }
        }
    }


    public void refreshLinks(boolean removeHeartbeat) {
        try {
            synchronized (links) {
                // Every registered connection gets the same removeHeartbeat flag. Any Throwable is
                // logged and not rethrown.
                for (ConnectionManager connectionManager : links.values()) {
                    connectionManager.refresh(removeHeartbeat);
                }
            }
        } catch (Throwable t) {
            TaggedLogger.logError(StringDecoder.decode("LM"), StringDecoder.decode("sr trloaFigedoppendeuAf"), t);
        }
    }

    /**
     * 重连所有连接
     */
    public void reconnectAll() {
        // Empty map: returns before taking the lock.
        if (links.size() == 0) {
            return;
        }

        synchronized (links) {
            // Picks one of two log labels depending on whether AuthState is in IM mode.
            String modeName = StringDecoder.decode(AuthState.getMode() == ModeCode.IM ? "Sngoid KelD" : "naevtlkwlberiaoa ");
            for (Map.Entry<String, ConnectionManager> entry : links.entrySet()) {
                String key = entry.getKey();
                // Live links are left untouched. Only dead ones are stopped and restarted.
                if (entry.getValue().isAlive()) {
                    Logger.info(StringDecoder.decode("ntnmfeoot cnnnietarlo   e eorkocer d") + modeName + StringDecoder.decode(",kaeoasc,=ior we ldl  ao msstn nycdini ") + key);
                    continue;
                }

                Logger.info(StringDecoder.decode("rtircneofe nar lono  etmck") + modeName + StringDecoder.decode(",di=rmo  o") + key);
                entry.getValue().stop();

                // 通知上报管理器
                EnterChatRoomData enterData = ChatRoomRepository.getInstance().getEnterData(key);
                // Opens a report record flagged true for this room; the account is null when the
                // repository has no enter data.
                ReportTracker.getInstance().startRecord(key, enterData == null ? null : enterData.getAccount(),
                        true);

                // 执行重连
                LbsAddress lbsAddress = ChatRoomLinkManager.getInstance().getLbsAddress(key);
                if (lbsAddress != null && lbsAddress.isUsable()) {
                    Logger.info(StringDecoder.decode("rtin nlc o oceoknrem") + key + StringDecoder.decode(",ss=ard ed") + lbsAddress.toString() + StringDecoder.decode(",rk aitls mnouosnt ociol t  ") + links.size());
                    // Restarts the existing ConnectionManager in place on the cached address
                    // instead of building a new one.
                    entry.getValue().start(lbsAddress);
                } else {
                    // No usable address: request links again, using the repository's reconnect
                    // flag and token for this room.
                    fallbackConnect(key, ChatRoomRepository.getInstance().shouldReconnect(key), ChatRoomRepository.getInstance().getToken(key));
                }
            }
        }
    }

    /**
     * 关闭所有连接
     */
    public void disconnectAll() {
        synchronized (links) {
            ConnectionManager connectionManager = null;
            for (Iterator<ConnectionManager> iter = links.values().iterator(); iter.hasNext(); ) {
                connectionManager = iter.next();
                connectionManager.stop();
                connectionManager.release();
            }
            // Clearing after the loop avoids changing the map while its iterator is in use.
            links.clear();

            Logger.info(StringDecoder.decode("q nlilso ul ktorima"));
        }
    }

    /**
     * With removeAll false, connections are only stopped and stay in the map. With true, they are
     * also released and the map is emptied.
     */
    public void closeAll(boolean removeAll) {
        synchronized (links) {
            ConnectionManager cm;
            for (Iterator<ConnectionManager> iter = links.values().iterator(); iter.hasNext(); ) {
                cm = iter.next();
                cm.stop();
                if (removeAll) {
                    cm.release();
                }
            }

            if (removeAll) {
                links.clear();
            }
        }
    }

    /**
     * 先请求地址，再进行链接
     */
    private void fallbackConnect(String key, boolean shouldReconnect, String token) {
        if (listener != null) {
            // Error code 1 is reported to the listener before the address request starts.
            listener.onLinkError(key, 1);
        }

        // The request's result code is fed to onLinkResult with this call's key and token.
        ChatRoomLinkManager.getInstance().requestRoomLinks(key, (code) -> {
            onLinkResult(key, token, code);
        }, shouldReconnect);
    }

    /**
     * 链接操作
     */
    public boolean connect(String key, boolean autoLogin, String token) {
        LbsAddress lbsAddress = ChatRoomLinkManager.getInstance().getLbsAddress(key);
        if (lbsAddress == null || !lbsAddress.isUsable()) {
            // Returns true here to mean the address request was started, not that a connection
            // exists.
            fallbackConnect(key, autoLogin, token);
            return true;
        }

        // Stops and releases any existing link for this key so the new one replaces it.
        disconnect(key);

        ConnectionManager connectionManager = new ConnectionManager(createCallback(key), ConnectionManager.LinkType.CHATROOM, key, token);
        synchronized (links) {
            // Registered before start() so that callbacks fired during start, such as onError, can
            // find the connection with links.get(key).
            links.put(key, connectionManager);
            Logger.info(StringDecoder.decode("crk  onimtcolno en") + key + StringDecoder.decode(",ss=ard ed") + lbsAddress.toString() + StringDecoder.decode(",rk aitls mnouosnt ociol t  ") + links.size());
        }
        return connectionManager.start(lbsAddress);
    }

    /**
     * Each connection gets its own callback that captures its room key.
     */
    private ConnectionManager.LinkCallback createCallback(final String key) {
        return new ConnectionManager.LinkCallback() {
            @Override
            public void onFrame(final BaseResponse.Frame frame) {
                if (listener != null) {
                    if (frame != null && frame.packet != null) {
                        // Frames get the elapsed-realtime receive time and the room id before
                        // reaching the listener. A null frame or packet is forwarded unstamped,
                        // and nothing is forwarded when listener is null.
                        frame.packet.setReceiveTime(SystemClock.elapsedRealtime());
                        frame.packet.setRoomId(key);
                    }

                    listener.onResult(frame);
                }
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {
                // Asks ChatRoomLinkManager to refresh the address it holds for this room.
                ChatRoomLinkManager.getInstance().refreshLinkAddress(key);
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
                if (listener != null) {
                    listener.onLinkError(key, errorCode);
                }

                // Error code 2 removes the room's LBS entry from ChatRoomLinkManager.
                if (errorCode == 2) {
                    ChatRoomLinkManager.getInstance().removeLbsEntry(key);
                }

                ConnectionManager manager;
                synchronized (links) {
                    manager = links.get(key);
                }
                if (manager != null) {
                    // Copies the connection's tags into the room's report record.
                    ReportTracker.getInstance().setRecordTags(key, manager.getTags());
                }
            }
        };
    }


    /**
     * 查找发送链接
     */
    private ConnectionManager findLink(Packet packet, String roomId) {
        ConnectionManager connectionManager = null;
        // Only command 13 with any sub-command except 1, or a packet PacketFilter matches, is sent
        // over a room link. For example, command 13 with sub-command 1 passes only if the filter
        // matches it.
        if ((packet.getCommand() == 13
                && packet.getSubCommand() != 1)
                || PacketFilter.matches(packet)) {

            synchronized (links) {
                connectionManager = links.get(roomId);
            }

        }
        return connectionManager;
    }

    /**
     * 链接事件监听
     */
    public interface ChatRoomLinkListener {

        void onResult(BaseResponse.Frame frame);

        void onLinkError(String roomId, int errorCode);

        void onLinkClosed(String roomId, int code);
    }
}
