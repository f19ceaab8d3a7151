package app.offline

import com.prirerex.lib.offline_resource.model.CacheStatus
import com.prirerex.lib.offline_resource.model.ResourceInfo

/**
 * Builds a [ResourceInfo] under the names the resource lookups here use: [uTime] = its update
 * time, [status] = cache status, [projectType] = project type, [path] = local file path, [tag] =
 * the web key it matched, [isWildcard] = 1 for a prefix (wildcard) match, [redirect] = 1 when the
 * page redirects, [subType] = the project's sub type.
 */
internal fun ResourceInfo(
    id: String?,
    uTime: Long,
    md5: String?,
    url: String?,
    status: CacheStatus?,
    projectType: Int,
    path: String?,
    tag: String? = "",
    isWildcard: Int = 0,
    redirect: Int = 0,
    subType: Int = 0
): ResourceInfo = com.prirerex.lib.offline_resource.model.ResourceInfo(
    id, uTime, md5, url, status, projectType, path, tag, isWildcard, redirect, subType.toString()
)
