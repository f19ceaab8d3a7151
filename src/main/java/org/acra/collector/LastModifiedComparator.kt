/*
 * Orders files newest first by passing right before left to compareValues.
 */
package org.acra.collector

import java.io.File

class LastModifiedComparator : Comparator<File> {
    override fun compare(left: File, right: File): Int {
        return compareValues(right.lastModified(), left.lastModified())
    }
}
