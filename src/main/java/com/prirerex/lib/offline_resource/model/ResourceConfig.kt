package com.prirerex.lib.offline_resource.model

import org.json.JSONObject
import java.io.Serializable

/**
 * The offline resource config: the projects to keep and the ids to delete.
 */
class ResourceConfig(
    @get:JvmName("projects") @set:JvmName("projects")
    var projects: MutableList<Project>? = null,
    var deletes: List<String>? = null,
) : Serializable {
    fun getProjects(): MutableList<Project>? = projects
}

/** A main package: a project whose extra settings mark it as not being a sub-package. */
fun Project.isMainPackage(): Boolean = extend?.isSubPackage() == 0

val Project.isMainPackage: Boolean
    @JvmName("mainPackage") get() = isMainPackage()

/** The project's update time as the sync sends it. */
fun getUTime(project: Project): String = project.uTime.toString()

/** The name of the file an SSR project's page is stored under; it changes with each update. */
fun SSRProject.getFileName(): String = id + "_" + uTime

val SSRProject.fileName: String
    @JvmName("fileNameOf") get() = getFileName()

/** An SSR project's update time, keyed by its id, as the sync sends it. */
fun getUTimes(project: SSRProject): String = JSONObject().put(project.id, project.uTime).toString()

/** The update times of the stored SSR projects, keyed by id, as the sync sends them. */
fun getUTimes(config: SSRConfig): String {
    val times = JSONObject()
    config.projects?.forEach { times.put(it.id, it.uTime) }
    return times.toString()
}

/** The update times of the stored projects, keyed by id, as the resource sync sends them. */
@JvmName("resourceUTimes")
fun ResourceConfig.getResourceUTimes(): String {
    val times = JSONObject()
    projects?.forEach { project -> project.id?.let { times.put(it, project.uTime) } }
    return times.toString()
}

fun getResourceUTimes(config: ResourceConfig): String = config.getResourceUTimes()
