// Stand-in for KOOM's heap-dump upload hook (com.kwai.koom, not served by any registry).
package com.kwai.koom.javaoom.monitor

import java.io.File

/** Receives each heap dump the OOM monitor writes. */
interface OOMHprofUploader {
    enum class HprofType { ORIGIN, STRIPPED }

    fun upload(file: File, type: HprofType)
}
