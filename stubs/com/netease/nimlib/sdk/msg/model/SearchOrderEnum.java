/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

/** The order of search results: newest first (DESC) or oldest first (ASC). */
public enum SearchOrderEnum {
    DESC,
    ASC
}
