/* Stand-in for KOOM's com.kwai.koom.javaoom.monitor.OOMHprofUploader (not served by the registry). */
package com.kwai.koom.javaoom.monitor

import java.io.File

interface OOMHprofUploader {
    enum class HprofType { ORIGIN, STRIPPED }

    fun upload(file: File, type: HprofType)
}
