package app.types

/** The label a resource type code is reported under (its number). */
fun Int.getCodeLabel(): String = toString()
