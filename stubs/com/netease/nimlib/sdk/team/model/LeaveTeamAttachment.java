/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

/** A team notification that a member left; the sender is the member. */
public class LeaveTeamAttachment extends NotificationAttachment {
}
