package com.prirerex.lib.goldeneye.memoryleak.model

import java.io.Serializable

/**
 * The feedback body sent for a memory monitor report once its zip is uploaded: the report's name
 * and the path the zip was uploaded under.
 */
data class MemLeakReportModel(val name: String, val path: String) : Serializable
