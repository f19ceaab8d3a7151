package app.chatroom2

import KoV.aoG

object ConfigHolder {

    /**
     * Read once, on first access of config.value. Later changes are never seen.
     */
    val config = lazy {
        aoG.zY(aoG.WF("baes"), aoG.WF("fangc_emuo_lsai")).cv(aoG.WF("cevn_rdq_feotnlrosniacgie_s"), 0L)
    }
}
