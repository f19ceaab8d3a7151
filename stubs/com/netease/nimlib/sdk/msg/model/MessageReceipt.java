/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

/** A read receipt of a 1:1 session, handed as is to the message observers (ServiceObservers.notifyMessageReceipts); the app reads nothing of it. */
public class MessageReceipt {
}
