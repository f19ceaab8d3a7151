/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.team.model;

/** A team notification that members were muted or unmuted; the targets are the members. */
public class MuteMemberAttachment extends MemberChangeAttachment {
}
