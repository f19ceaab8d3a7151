package app.api

import api.gson.ServiceFactory
import app.live.api.LiveApiService

/** The live room service the room panels call through `liveApi()`, obtained as the tree's other callers obtain it. */
fun liveApi(): LiveApiService = ServiceFactory.getService(LiveApiService::class.java, true, true)
