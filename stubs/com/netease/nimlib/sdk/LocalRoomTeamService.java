/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Chat rooms and teams as this build runs them: the IM server is not reachable, so no room is entered and no team is known. */
final class LocalRoomTeamService implements ChatRoomService, TeamService, TeamServiceObserver {
    private final Map<String, Team> teams = new ConcurrentHashMap<String, Team>();
    private final List<Observer<List<Team>>> updateObservers = new CopyOnWriteArrayList<Observer<List<Team>>>();
    private final List<Observer<Team>> removeObservers = new CopyOnWriteArrayList<Observer<Team>>();

    /** Entering needs the IM server, which is not reachable: fails with 408. */
    @Override
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData roomData, int retryCount) {
        return LocalFuture.failure(ResponseCode.RES_ETIMEOUT);
    }

    /** No room is entered here (the link points at this machine), so leaving has nothing to do. */
    @Override
    public void exitChatRoom(String roomId) {
    }

    @Override
    public int getEnterErrorCode(String roomId) {
        return -1;
    }

    /** Room info comes from the IM server, which is not reachable: fails with 408. */
    @Override
    public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        return LocalFuture.failure(ResponseCode.RES_ETIMEOUT);
    }

    /** Sending needs the IM server, which is not reachable: fails with 408. */
    @Override
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        return LocalFuture.failure(ResponseCode.RES_ETIMEOUT);
    }

    @Override
    public InvocationFuture<List<Team>> queryTeamList() {
        return LocalFuture.success((List<Team>) new ArrayList<Team>(teams.values()));
    }

    @Override
    public Team queryTeamBlock(String teamId) {
        return teamId == null ? null : teams.get(teamId);
    }

    @Override
    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        LocalMsgService.toggle(updateObservers, observer, register);
    }

    @Override
    public void observeTeamRemove(Observer<Team> observer, boolean register) {
        LocalMsgService.toggle(removeObservers, observer, register);
    }
}
