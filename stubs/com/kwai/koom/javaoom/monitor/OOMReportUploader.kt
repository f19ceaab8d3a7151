/* Stand-in for KOOM's com.kwai.koom.javaoom.monitor.OOMReportUploader (not served by the registry). */
package com.kwai.koom.javaoom.monitor

import java.io.File

interface OOMReportUploader {
    fun upload(file: File, content: String)
}
