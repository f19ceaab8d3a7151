package app.bridge2

import app.cache.CacheIndex
import app.session6.UserRepository
import app.slide.CommandResponse
import app.slide.ImageConfigLoader

/*
 * The dispatcher's names for two of the bridge's suspending requests (UserRepository, a Java
 * interface, declares them with the caller's continuation; Kotlin calls them as suspend
 * functions).
 */

/** The request by type (UserRepository.sendRequest). */
suspend fun UserRepository.loadCacheIndex(request: CacheIndex): CommandResponse<*> = sendRequest(request)

/** The image-config request (UserRepository.fetchImageConfig). */
suspend fun UserRepository.loadImageConfig(request: ImageConfigLoader): CommandResponse<*> = fetchImageConfig(request)

/** The dispatcher's status command: the one no-argument call it names otherwise (getPlayerInfo). */
fun UserRepository.getStatus(): CommandResponse<*> = getPlayerInfo()
