package app.events5

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of an IM event (EventEnvelope.eventType). Its adapter is EventTypeAdapter, which knows the
 * numbers 0 and 1.
 */
public enum class EventType(
  override val `value`: Int,
) : WireEnum {
  EVENT_TYPE_NONE(0),
  EVENT_TYPE_USER_LOGIN(1),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<EventType> =
        EventTypeAdapter(EventType::class, Syntax.PROTO_3, EVENT_TYPE_NONE) as ProtoAdapter<EventType>
  }
}
