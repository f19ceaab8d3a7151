@file:JvmName("WebUrls")

package com.prirerex.lite.vibe.app.lib_commons.model.web

/**
 * The anchor task-bonus page (TaskBonusFragment). The tree gives no address for it: the app's server (system
 * properties `app.server.host`/`app.server.port`, as EndpointProvider reads them) with the page's own name as the
 * path — the path is not from the tree.
 */
val TASK_BONUS_URL: String
    get() = "http://" + System.getProperty("app.server.host", "127.0.0.1") + ":" +
        Integer.getInteger("app.server.port", 8080) + "/task_bonus"
