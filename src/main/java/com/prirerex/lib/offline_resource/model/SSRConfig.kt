/*
 * Serializable holder pairing a list of strings to delete with a mutable list of projects.
 */
package com.prirerex.lib.offline_resource.model

import java.io.Serializable

/**
 * SSR 配置：待删除项与项目列表
 */
data class SSRConfig(
    var deletes: List<String>? = null,
    @get:JvmName("projects") @set:JvmName("projects")
    var projects: MutableList<com.prirerex.lib.offline_resource.model.SSRProject>? = null,
): Serializable {
    /**
     * The property's JVM getter and setter are renamed to projects, so this explicit getter does
     * not clash with them.
     */
    fun getProjects(): MutableList<SSRProject>? = projects
}
