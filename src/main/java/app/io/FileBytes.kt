package app.io

import java.io.File

/** The whole content of [file]. */
fun readFileBytes(file: File): ByteArray = file.readBytes()
