/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

/** A quick comment added to or removed from a message, handed as is to the message observers; the app reads nothing of it. */
public class HandleQuickCommentOption {
}
