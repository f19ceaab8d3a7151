/*
 * File filter that accepts every file, used as filterFile's default predicate.
 */
package org.acra.collector

import java.io.File

object AcceptAllFiles : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        return true
    }
}
