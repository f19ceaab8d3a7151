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
)
