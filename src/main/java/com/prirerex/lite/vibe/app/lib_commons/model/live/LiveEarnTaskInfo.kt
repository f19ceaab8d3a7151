package com.prirerex.lite.vibe.app.lib_commons.model.live

import java.io.Serializable

/**
 * One earning task of a live anchor. The task list only holds these for its adapter, so nothing
 * of a task is read here.
 */
class LiveEarnTaskInfo : Serializable
