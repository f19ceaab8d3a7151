// Stand-in for KOOM's analysis-report upload hook (com.kwai.koom, not served by any registry).
package com.kwai.koom.javaoom.monitor

import java.io.File

/** Receives each leak-analysis report the OOM monitor writes, with its text. */
interface OOMReportUploader {
    fun upload(file: File, content: String)
}
