package app.rpc

import app.core3.Result2
import app.ids.ChannelIds
import app.ids.Content
import app.ids.IdList
import app.ids.Label
import app.ids.MemberBatch
import app.ids.MemberList
import app.ids.MuteState
import app.ids.NamedId
import app.ids.RelatedIds
import app.ids.Stamp
import app.ids.TargetIds
import app.ids.Ticks
import app.ids.Token
import ids.GroupRefResult
import ids.InviteResult
import ids.JoinResult
import ids.MuteResult
import ids.TargetUidsResult
import ids.TicksResult

/**
 * The group calls of [UserHolder.user]: each sends one group request and answers the first reply,
 * mapped into a [Result2]. [ServiceStub] implements them over the group RPC service; the members
 * are named as it names them, the extensions below give the names the group screens call them by.
 */
interface ChatViewModel {

    /** The group's members (member request of the group id and the member ids). */
    suspend fun loadItems(input: ChannelIds): Result2<MemberBatch>

    /** Rejection of the group carrying the label's id and text; the reply maps to nothing the callers read. */
    suspend fun loadUserProfile(header: Label): Result2<*>

    /** Invites the ids to the group. */
    suspend fun loadCatalog(input: RelatedIds): Result2<InviteResult>

    /** Sends the group's target uids. */
    suspend fun loadSettings(input: TargetIds): Result2<TargetUidsResult>

    /** The groups of the ids, each with the current user's member record. */
    suspend fun loadAccount(input: IdList): Result2<MemberList>

    /** Group request by the token (group id); the reply carries nothing. */
    suspend fun loadDevices(input: Token): Result2<GroupRefResult>

    /** Sets the mute flag of the group (for the member ids). */
    suspend fun loadPlaylist(input: MuteState): Result2<MuteResult>

    /** Joins the group by id and name. */
    suspend fun loadSession(input: NamedId): Result2<JoinResult>

    /** Group request by the group id alone; the reply carries nothing. */
    suspend fun loadTracks(input: Ticks): Result2<TicksResult>

    /** Sends the group invitation (title and ids); the reply's group id is the [Stamp]. */
    suspend fun loadSubscription(header: Content): Result2<Stamp>
}

/** The group's members, as the settings screen's syncer loads them. */
suspend fun ChatViewModel.fetchMembers(input: ChannelIds): Result2<MemberBatch> = loadItems(input)

/** The groups of the ids, as the team cache queries them. */
suspend fun ChatViewModel.queryTeams(input: IdList): Result2<MemberList> = loadAccount(input)
