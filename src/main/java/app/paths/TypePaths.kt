package app.paths

import app.offline.ResourceCache

/** The local path of the file [name] in the folder of resource type [projectType]. */
fun resolveTypePath(projectType: Int, name: String): String = ResourceCache.resolveTypePath(projectType, name)
