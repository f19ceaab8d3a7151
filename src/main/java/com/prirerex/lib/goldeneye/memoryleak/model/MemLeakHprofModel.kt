package com.prirerex.lib.goldeneye.memoryleak.model

import java.io.Serializable

/**
 * The feedback body sent for a heap dump once its zip is uploaded: the dump's name and the path
 * the zip was uploaded under.
 */
data class MemLeakHprofModel(val name: String, val path: String) : Serializable
