package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/** A message reward the app keeps in its table through MsgRewardDao. The DAO adds no queries of its own, so nothing of a row is read here. */
class MsgRewardInfo : Serializable
