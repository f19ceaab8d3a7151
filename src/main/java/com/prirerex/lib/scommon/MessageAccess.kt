package com.prirerex.lib.scommon

import com.squareup.wire.Message
import okio.ByteString

/*
 * The messages of this package read their unknown fields and clean their strings in call form,
 * unknownFields() and value.sanitize(); these forward to the Wire runtime's property and function.
 */

internal fun Message<*, *>.unknownFields(): ByteString = unknownFields

internal fun String.sanitize(): String = com.squareup.wire.internal.sanitize(this)
