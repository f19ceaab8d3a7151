package app.model3

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Scene a list of records is asked for (the moment proto's list-record scene). Its adapter is
 * ListRecordContentAdapter, which knows the numbers 0 to 2.
 */
public enum class ListRecordContent(
  override val `value`: Int,
) : WireEnum {
  LIST_RECORD_CONTENT_SCENE_NONE(0),
  LIST_RECORD_CONTENT_SCENE_HIGHLIGHT(1),
  LIST_RECORD_CONTENT_SCENE_LIVE_END(2),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<ListRecordContent> =
        ListRecordContentAdapter(ListRecordContent::class, Syntax.PROTO_3, LIST_RECORD_CONTENT_SCENE_NONE) as ProtoAdapter<ListRecordContent>
  }
}
