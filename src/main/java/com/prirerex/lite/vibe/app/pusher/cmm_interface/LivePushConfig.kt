/*
 * Pairs a shared live config with an optional video config.
 */
package com.prirerex.lite.vibe.app.pusher.cmm_interface

class LivePushConfig(
    val commonConfig: LiveCommonConfig,
    var videoConfig: VideoConfig? = null
) : IConfig
