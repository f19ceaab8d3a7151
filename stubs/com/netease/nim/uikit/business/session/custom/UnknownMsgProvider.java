/* Stand-in for part of the NIM UI kit that no registry serves: only the members the app calls. */
package com.netease.nim.uikit.business.session.custom;

/** A message attachment the kit cannot show: the text shown in its place. */
public interface UnknownMsgProvider {
    String getUnsupportedTips();
}
