package com.prirerex.lib.comm.api.platform.activation

import com.squareup.wire.Message
import okio.ByteString

/*
 * The messages of this package read their unknown fields in call form, unknownFields(); this
 * forwards to the Wire runtime's property.
 */

internal fun Message<*, *>.unknownFields(): ByteString = unknownFields
