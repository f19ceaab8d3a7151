package com.prirerex.lib.offline_resource.model

import java.io.Serializable

/** Which packages of a project were already moved into place: key -> migrated. */
data class MigrateInfo(
    var migrateMap: MutableMap<String, Boolean>? = null
) : Serializable
