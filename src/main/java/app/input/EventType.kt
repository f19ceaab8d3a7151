package app.input

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of an event the app reports (EventWrapper.eventType; LoginStatusSink sends EVENT_TYPE_USER_LOGIN once the IM login succeeds). EVENT_TYPE_NONE (0) is the unset value; the other number is the one this tree gives.
 */
public enum class EventType(
  override val `value`: Int,
) : WireEnum {
  EVENT_TYPE_NONE(0),
  EVENT_TYPE_USER_LOGIN(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
      EventType::class,
      Syntax.PROTO_3,
      EVENT_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): EventType? = EventType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): EventType? = entries.firstOrNull { it.value == `value` }
  }
}
