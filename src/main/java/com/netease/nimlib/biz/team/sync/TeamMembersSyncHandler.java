/*
 * Reuses all of TeamMembersUpdateHandler's member update handling and only swaps the tag that
 * prefixes its log lines.
 */
package com.netease.nimlib.biz.team.sync;

import StringDecoder.StringDecoder;

public class TeamMembersSyncHandler extends TeamMembersUpdateHandler {
    @Override
    public String getLogTag() {
        return StringDecoder.decode("SMssreRaTLecinmpneysaHrmeleenobdt");
    }
}
