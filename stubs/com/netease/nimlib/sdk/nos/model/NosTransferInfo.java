/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.nos.model;

/** The state of a file transfer to the NOS store, handed as is to the NOS observers; the app reads nothing of it. */
public class NosTransferInfo {
}
