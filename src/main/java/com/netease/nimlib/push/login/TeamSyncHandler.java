/*
 * Finishes a sync round and then pulls out-of-date team member lists. When a time-sync reply
 * arrives on the non-login path with a nonzero timetag, the timetag is saved, listeners learn that
 * sync completed, and team and then super team member syncs start. Each member sync compares the
 * stored member timetag of each team with the team's own, wipes local members of teams never
 * synced, and requests the stale ones. Super teams are packed into 500-entry chunks by
 * interleaveBatches, and sendBatch sends them one at a time, each response's callback sending the
 * next. On the login path the reply goes only to the push service.
 */
package com.netease.nimlib.push.login;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.biz.dispatch.DispatchCallback;
import com.netease.nimlib.biz.request.team.SuperTeamMembersRequest;
import com.netease.nimlib.biz.request.team.TeamMembersRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.task.ResponseCallback;
import com.netease.nimlib.biz.task.RetryPolicy;
import com.netease.nimlib.invoke.ServiceObservers;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.plugin.interact.IMixPushInteract;
import com.netease.nimlib.plugin.interact.InteractRegistry;
import com.netease.nimlib.push.PushService;
import com.netease.nimlib.push.login.response.TimeSyncResponse;
import com.netease.nimlib.report.ReportDispatcher2;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.session.reliable.ReliableSessionCache;
import com.netease.nimlib.superteam.SuperTeam2;
import com.netease.nimlib.superteam.SuperTeamDBHelper;
import com.netease.nimlib.team.Team2;
import com.netease.nimlib.team.TeamDBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamSyncHandler extends DispatchCallback {
    private final boolean loginFlag;

    public TeamSyncHandler(boolean loginFlag) {
        this.loginFlag = loginFlag;
    }

    /**
     * A stored timetag of 0 marks a team as never synced: it joins unsyncedTeamIds and is always
     * requested. A team with a stored timetag is requested only if its own member timetag is
     * newer. Teams with a member limit over 2000 go to the large list and the rest to the small
     * one, each entry paired with its stored timetag.
     */
    private void syncSuperTeamMembers() {
        if (!SdkContext.isSuperTeamMemberSyncEnabled()) {
            TaggedLogger.logInfo(StringDecoder.decode("sees mdc apenmybuiarelse rTbm"));
        } else {
            List teams = SuperTeamDBHelper.queryAllSuperTeams();
            ArrayList largeTeams = new ArrayList();
            ArrayList smallTeams = new ArrayList();
            ArrayList unsyncedTeamIds = new ArrayList();
            // The account check comes after the team query, so an empty account still runs the
            // query but sends nothing and notifies no listener.
            if (TextUtils.isEmpty(SdkContext.getAccount())) {
                return;
            }

            for (SuperTeam team : (List<SuperTeam>) teams) {
                long timetag = BizManager.getSuperTeamMemberTimetag(team.getId());
                if (timetag == 0L) {
                    unsyncedTeamIds.add(team.getId());
                }

                if (timetag == 0L || ((SuperTeam2) team).getMemberTimetag() > timetag) {
                    if (team.getMemberLimit() > 2000) {
                        largeTeams.add(new Pair(team.getId(), timetag));
                    } else {
                        smallTeams.add(new Pair(team.getId(), timetag));
                    }
                }
            }

            // Members of never-synced teams are cleared before any request is sent. If clearing
            // returns a negative count, listeners get false and no request goes out.
            if (unsyncedTeamIds.size() > 0 && SuperTeamDBHelper.clearTeamMembers(false, unsyncedTeamIds) < 0) {
                TaggedLogger.logInfo(StringDecoder.decode("cp dtdeeta mriubaamdreft ry  meli alaeers"));
                ServiceObservers.notifyLoginCaseChanged(false);
                return;
            }

            TaggedLogger.logInfo(StringDecoder.decode("cp dt umr ae ,rmye izt ebiesmltr aa=eresda") + unsyncedTeamIds.size()
                    + StringDecoder.decode(" =   ta,ad") + unsyncedTeamIds.toString());
            // Only the first chunk is sent here; each later chunk is sent from the previous
            // response's callback.
            List batches = this.interleaveBatches(largeTeams, smallTeams);
            if (batches != null && !batches.isEmpty()) {
                this.sendBatch(batches, 0, 500);
                TaggedLogger.logInfo(StringDecoder.decode("semnqonte aye utpbe  f srtuon saemui =r,mcme  r") + batches.size()
                        + StringDecoder.decode(" =   ta,ad") + batches.toString());
            } else {
                // When no team is stale, the sync is finished at once, so listeners get true
                // without any request.
                ServiceObservers.notifyLoginCaseChanged(true);
                TaggedLogger.logInfo(StringDecoder.decode("ntsar srm   ee moceeenn yipn to umofedb"));
            }
        }
    }

    /**
     * Uses the same selection as the super team path, but the result is a map from team id to
     * stored timetag. The map goes out in a single TeamMembersRequest under the TEAM_SYNC retry
     * policy, with no size split or chunking, and results are reported through notifyLoginState.
     */
    private void syncTeamMembers() {
        if (!SdkContext.isTeamMemberSyncEnabled()) {
            TaggedLogger.logInfo(StringDecoder.decode("sm ymstrce i eabmdlaeben"));
        } else {
            List teams = TeamDBHelper.queryAllTeams();
            HashMap timetags = new HashMap();
            ArrayList unsyncedTeamIds = new ArrayList();
            if (TextUtils.isEmpty(SdkContext.getAccount())) {
                return;
            }

            for (Team team : (List<Team>) teams) {
                long timetag = BizManager.getTeamMemberTimetag(team.getId());
                if (timetag == 0L) {
                    unsyncedTeamIds.add(team.getId());
                }

                // Teams whose member timetag is not newer than the stored one are skipped, so
                // equal timetags count as current.
                if (timetag != 0L && ((Team2) team).getMemberTimetag() <= timetag) {
                    continue;
                }
                timetags.put(team.getId(), timetag);
            }

            if (unsyncedTeamIds.size() > 0 && TeamDBHelper.clearTeamMembers(false, unsyncedTeamIds) < 0) {
                TaggedLogger.logInfo(StringDecoder.decode("cardltead raeiim adl eymftbmt  raee"));
                ServiceObservers.notifyLoginState(false);
                return;
            }

            TaggedLogger.logInfo(StringDecoder.decode("cardz b eed,aeariimtma s e yt lme=rt") + unsyncedTeamIds.size()
                    + StringDecoder.decode(" =   ta,ad") + unsyncedTeamIds.toString());
            if (timetags.size() > 0) {
                TeamMembersRequest request = new TeamMembersRequest(timetags);
                SessionManager.getInstance().sendWithPolicy(request, RetryPolicy.TEAM_SYNC);
                TaggedLogger.logInfo(StringDecoder.decode("sm sneo= f m tnci ,m ire eaezby") + timetags.size()
                        + StringDecoder.decode(" =   ta,ad") + timetags.toString());
            } else {
                ServiceObservers.notifyLoginState(true);
                TaggedLogger.logInfo(StringDecoder.decode("nttb oa ecen i m mo drn ofeymesne"));
            }

        }
    }

    @Override
    public void handle(BaseResponse response) {
        // The sync end is reported first for every reply, success or failure, on both paths.
        ReportDispatcher2.onSyncEnd(response.isHttpOk(), response.getHttpStatus());
        if (!this.loginFlag) {
            this.notifyInteractSync();
            long timetag = ((TimeSyncResponse) response).getTimetag();
            // A zero timetag only logs: the syncing flag stays raised, and neither completion nor
            // the member syncs happen.
            if (timetag == 0L) {
                TaggedLogger.logInfo(StringDecoder.decode("tfcs hkene r s noaocsi piss eru nepsiiys"));
            } else {
                // Syncing is lowered and completion is published even when the reply failed. Only
                // saving the timetag and notifying the provider require success.
                SdkContext.setSyncing(false);
                if (response.isHttpOk()) {
                    BizManager.saveSyncTimetag(timetag);
                    ReliableSessionCache.getInstance().notifyProviderTime(timetag);
                }

                TaggedLogger.logInfo(StringDecoder.decode("Snallcm  ei KtDagpn deoyocstd"));
                SdkContext.onSyncCompleted();
                ServiceObservers.notifyLoginSyncStatus(LoginSyncStatus.SYNC_COMPLETED);
                // Team members are requested before super team members, and both only after
                // SYNC_COMPLETED has been published.
                this.syncTeamMembers();
                this.syncSuperTeamMembers();
            }
        } else {
            // On the login path the push service is told of every reply, and on failure it is also
            // told of the failure.
            PushService.getInstance().onSyncResponse();
            if (!response.isHttpOk()) {
                TaggedLogger.logError(StringDecoder.decode("Snaeoieit,e l dco fc!gan=cicnsD lyts addio d knlKn")
                        + response.getHttpStatus());
                PushService.getInstance().onSyncFailed();
            } else {
                TaggedLogger.logError(StringDecoder.decode("Snaegde    DcKaicsnytcolusd"));
            }
        }

    }

    private void notifyInteractSync() {
        IMixPushInteract interact = InteractRegistry.getInstance().get(IMixPushInteract.class);
        if (interact != null) {
            interact.onLoginSynced();
        }

    }

    /**
     * Example with 25 large and 1200 small entries: round one takes 10 large and 490 small with no
     * padding, and round two does the same. Round three takes 5 large and 220 small, then adds 275
     * nulls. The result holds 1500 entries, and each 500-entry block has at most 10 large teams,
     * with any nulls at its end.
     */
    private List<Pair<String, Long>> interleaveBatches(ArrayList<Pair<String, Long>> superTeamBatch, ArrayList<Pair<String, Long>> normalTeamBatch) {
        int largeCount = superTeamBatch.size();
        int normalCount = normalTeamBatch.size();
        ArrayList<Pair<String, Long>> result = new ArrayList<>();
        int largeIndex = 0;
        int normalIndex = 0;
        // each chunk takes up to 10 teams of the first list, fills up with the second and is padded with nulls to 500 entries
        while (largeIndex < largeCount || normalIndex < normalCount) {
            int largeTake = Math.min(largeCount - largeIndex, 10);
            if (largeIndex < largeCount) {
                int next = largeIndex + largeTake;
                result.addAll(superTeamBatch.subList(largeIndex, next));
                largeIndex = next;
            }

            int normalTake = Math.min(normalCount - normalIndex, 500 - largeTake);
            if (normalIndex < normalCount) {
                int next = normalIndex + normalTake;
                result.addAll(normalTeamBatch.subList(normalIndex, next));
                normalIndex = next;
            }

            // Padding makes each round exactly 500 entries, which keeps block boundaries aligned
            // with the count of 500 that sendBatch uses.
            int padding = 500 - normalTake - largeTake;

            for (int i = 0; i < padding; ++i) {
                result.add(null);
            }
        }

        return result;
    }

    /**
     * Sends entries from start to start+count, clipped to the list size, as one request, dropping
     * everything from the first null onward. Nothing is sent when start is out of range or count
     * is not positive, which ends the chain once start reaches the size. With 1500 entries, calls
     * at 0, 500 and 1000 send each block in turn, and the last block's first null at 225 leaves
     * 225 teams.
     */
    private void sendBatch(List<Pair<String, Long>> batch, int start, int count) {
        if (batch != null) {
            int size = batch.size();
            if (start < size && start >= 0 && count > 0) {
                int end = Math.min(size, start + count);
                List<Pair<String, Long>> chunk = batch.subList(start, end);
                // a null entry marks the start of the chunk's padding
                int paddingIndex = chunk.indexOf(null);
                SuperTeamMembersRequest request = new SuperTeamMembersRequest(paddingIndex != -1 ? chunk.subList(0, paddingIndex) : chunk);
                // The next chunk starts from end whatever status the response carries, so a failed
                // chunk does not stop the rest.
                ResponseCallback callback = new ResponseCallback(request) {
                    @Override
                    public void onResponse(BaseResponse response) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode("se dsmnus=tIrt x, yraecaentp"));
                        BuilderAppender.appendValue(builder, start, ",dptson=xI e");
                        TaggedLogger.logInfo(builder.append(end).append(StringDecoder.decode(", code=")).append(response.getHttpStatus())
                                .toString());
                        TeamSyncHandler.sendTeamBatch(TeamSyncHandler.this, batch, end, count);
                    }
                };
                SessionManager.getInstance().sendTask(callback);
            }
        }
    }

    /**
     * Static entry point that the anonymous callback uses to call sendBatch on the given handler.
     */
    public static void sendTeamBatch(TeamSyncHandler handler, List batch, int start, int count) {
        handler.sendBatch(batch, start, count);
    }
}
