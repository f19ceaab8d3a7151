/*
 * Handles server events that delete a session's message history, for either a single session or a
 * batch of sessions. For each session, it drops the session from the reliable-session cache and
 * deletes stored messages from time 0 up to the delete time. It refreshes the recent contact when
 * that contact is not newer than the delete time. Finally it advances the session sync time and
 * tells listeners which deletions happened. The single path stores its time directly, and the
 * batch path stores the time of the maximum option once.
 */
package com.netease.nimlib.biz.stream;

import converters.GameLobbyList;

import com.netease.nimlib.biz.SyncTimeStore;
import com.netease.nimlib.biz.dispatch.BaseEventHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.update.SessionDeleteListResponse;
import com.netease.nimlib.biz.response.update.SessionDeleteResponse;
import com.netease.nimlib.invoke.ServiceObservers;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;
import com.netease.nimlib.session.Message2;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.SessionKeys;
import com.netease.nimlib.session.reliable.ReliableSessionCache;
import com.netease.nimlib.util.CollectionUtils;

import comparators.NotifyGamePanelInfoUpdate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionDeleteHandler extends BaseEventHandler {

    @Override
    public void handleEvent(BaseResponse response) {
        // A failed response is answered with a null result. Responses of other types after this
        // point are ignored.
        if (!response.isHttpOk()) {
            reply(response, null);
            return;
        }
        if (response instanceof SessionDeleteResponse) {
            handleSessionDeleteSingle((SessionDeleteResponse) response);
        } else if (response instanceof SessionDeleteListResponse) {
            handleSessionDeleteEvent((SessionDeleteListResponse) response);
        }
    }

    private void handleSessionDeleteEvent(SessionDeleteListResponse r) {
        deleteSessionsBatch(r.getItems());
    }

    private void handleSessionDeleteSingle(SessionDeleteResponse r) {
        deleteSessionHistory(r.getItem());
    }

    private void deleteSessionHistory(LoginPacket packet) {
        SessionMsgDeleteOption option = SessionMsgDeleteOption.fromProperty(packet);
        // The session is dropped from the reliable cache before its rows are deleted.
        ReliableSessionCache.getInstance().dropSession(option.getSessionId(), option.getSessionType());
        // Every message from time 0 up to the delete time is removed.
        MsgDBHelper.deleteRangeHistory(option.getSessionId(), option.getSessionType(), 0L, option.getTime());
        Message2 session = MsgDBHelper.queryRecentContact(option.getSessionId(), option.getSessionType());
        // The single path advances the session time on every call, before any listener is
        // notified.
        SyncTimeStore.updateSessionTime(option.getTime());

        // The recent session is refreshed only when the recent contact exists and is not newer
        // than the delete time. For example, session time 100 with delete time 100 refreshes,
        // while session time 150 does not.
        if (session != null && session.getTime() <= option.getTime()) {
            ServiceObservers.notifyMessage(SessionKeys.buildRecentSession(option.getSessionId(), option.getSessionType(), session));
        }

        // A one-element list lets the single path use the same deletion callback as the batch
        // path.
        List<SessionMsgDeleteOption> list = new ArrayList<>(1);
        list.add(option);
        ServiceObservers.notifySessionMessagesDeleted(list);
    }

    private void deleteSessionsBatch(List<LoginPacket> packets) {
        List<SessionMsgDeleteOption> list = CollectionUtils.map(packets, new GameLobbyList(4));
        if (CollectionUtils.isEmpty(list)) {
            // An empty batch returns before any deletion, any sync-time update or any
            // notification.
            return;
        }

        ArrayList<Message2> sessions = new ArrayList<>(list.size());
        for (SessionMsgDeleteOption option : list) {
            ReliableSessionCache.getInstance().dropSession(option.getSessionId(), option.getSessionType());
            MsgDBHelper.deleteRangeHistory(option.getSessionId(), option.getSessionType(), 0L, option.getTime());
            Message2 session = MsgDBHelper.queryRecentContact(option.getSessionId(), option.getSessionType());
            // This is the same freshness rule as the single path, but the refreshed sessions are
            // collected so they can be sent in one notification.
            if (session != null && session.getTime() <= option.getTime()) {
                sessions.add(SessionKeys.buildRecentSession(option.getSessionId(), option.getSessionType(), session));
            }
        }

        // The list is known to be non-empty here, so Collections.max cannot throw on an empty
        // list. One sync-time update covers the whole batch.
        SessionMsgDeleteOption max = (SessionMsgDeleteOption) Collections.max(list, new NotifyGamePanelInfoUpdate(1));
        SyncTimeStore.updateSessionTime(max.getTime());

        // This is called even when no session qualified, so listeners may receive an empty list.
        ServiceObservers.notifyReceivedMessages(sessions);
        ServiceObservers.notifySessionMessagesDeleted(list);
    }

    /**
     * Options are ordered by delete time in ascending order. For example, times 100 and 150 give a
     * negative result.
     */
    public static int compareSessions(SessionMsgDeleteOption first, SessionMsgDeleteOption last) {
        return compareSessionTimes(first, last);
    }

    private static int compareSessionTimes(SessionMsgDeleteOption first, SessionMsgDeleteOption last) {
        // Long.compare is used in place of subtraction, so a gap between times that is too large
        // for an int cannot flip the sign.
        return Long.compare(first.getTime(), last.getTime());
    }
}
