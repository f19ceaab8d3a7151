package com.prirerex.lib.api.rating

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of service a rating is about. SERVICE_TYPE_NONE (0) is the unset value and is not written;
 * any other number arrives as one this version does not know and is kept by the message as an
 * unknown field.
 */
public enum class ServiceType(
  override val `value`: Int,
) : WireEnum {
  SERVICE_TYPE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ServiceType> = object : EnumAdapter<ServiceType>(
      ServiceType::class,
      Syntax.PROTO_3,
      SERVICE_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): ServiceType? = ServiceType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ServiceType? = entries.firstOrNull { it.value == `value` }
  }
}
