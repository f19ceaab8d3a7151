/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz;

/**
 * Another device the account is logged in on, as the login response lists it. Which tags of the
 * login property hold its fields the tree does not say, so nothing is read here (no fromPacket).
 */
public class OnlineClient {
}
