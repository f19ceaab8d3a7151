package app.live.rpc

import app.live2.LiveRoomRewards
import app.model5.Flagged
import app.model5.Item
import app.model5.Label
import app.model5.Section
import app.model5.StateBundle
import app.model5.Status2
import app.model5.TimedLabel

/**
 * Turns the live sidebar's reply (LiveRoomRewards, which FirstItemMapper reads) into the app's
 * StateBundle, part by part in the order both declare them, each field onto the field of the same
 * place and type: the super-win round status → status (Status2: has round, reason), the new-user
 * party-room task → section (task status, one Item per task row field by field, one Flagged per
 * reward), the host bonus link → label, the invite gift → ticket (TimedLabel: id, name, icon).
 * The round itself (SuperWinRound) carries no field in the tree, so Status2.detail stays null, and
 * a task reward carries none either, so its Flagged holds the defaults.
 */
object ChatViewModel {

    @JvmStatic
    fun toStateBundle(rewards: LiveRoomRewards): StateBundle = StateBundle(
        status = rewards.super_win?.let { Status2(it.hasRound, it.reason, null) },
        section = rewards.new_user_party_room_task?.let { task ->
            Section(
                task.task_status,
                task.list.map {
                    Item(
                        it.task_code, it.task_name, it.task_desc, it.task_icon, it.task_status,
                        it.task_bg_icon, it.task_button_color, it.task_code_str,
                    )
                },
                task.reward_list.map { Flagged() },
            )
        },
        label = rewards.host_bonus?.let { Label(it.deeplink) },
        ticket = rewards.invite_gifts?.let { TimedLabel(it.gift_id, it.gift_name, it.gift_icon) },
    )
}
