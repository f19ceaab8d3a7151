package com.prirerex.lib.offline_resource.model

/**
 * isRedirect is treated as a flag: only the value 1 marks a redirect.
 */
data class ResourceInfo(
    var id: String?,
    var uTimes: Long,
    var md5: String?,
    var url: String?,
    var cacheStatus: CacheStatus?,
    var type: Int,
    var filePath: String?,
    var web: String? = "",
    var webMatchRule: Int = 0,
    var isRedirect: Int = 0,
    var subtype: String? = ""
) {
    companion object {
        /**
         * The info under the names the offline resource lookups (app.offline.ResourceCache) build it
         * with: uTime = [uTimes], status = [cacheStatus], projectType = [type], path = [filePath],
         * tag = [web], isWildcard = [webMatchRule], redirect = [isRedirect], subType = [subtype].
         */
        operator fun invoke(
            id: String?,
            uTime: Long?,
            md5: String?,
            url: String?,
            status: CacheStatus?,
            projectType: Int?,
            path: String?,
            tag: String? = "",
            isWildcard: Int? = 0,
            redirect: Int? = 0,
            subType: Any? = null,
        ): ResourceInfo = ResourceInfo(
            id, uTime ?: 0L, md5, url, status, projectType ?: 0, path, tag, isWildcard ?: 0, redirect ?: 0,
            subType?.toString() ?: "",
        )
    }
}
