package com.prirerex.lite.vibe.app.internal.dialog;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The uids of users found blocked while their chat was open (the chat page's user refresh adds one
 * before it leaves the screen). Nothing in the tree reads it yet.
 */
public final class BlockedUsers {
    public static final Set<String> uids = Collections.synchronizedSet(new LinkedHashSet<>());

    private BlockedUsers() {
    }
}
