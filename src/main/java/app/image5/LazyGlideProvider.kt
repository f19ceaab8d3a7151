/*
 * Lambda that looks up LiveRoomActions in the ServiceLocator when invoked.
 */
package app.image5

import live.audit.LiveRoomActions
import app.service.ServiceLocator

internal val LazyGlideProvider = 
    { ServiceLocator.get(LiveRoomActions::class.java) }
