/*
 * Maps the user's A/B test group to its wire number, with 0 as the proto3 unset value.
 */
package app.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A/B test group of the user. Its adapter is AbTestGroupAdapter.
 */
public enum class AbTestGroup(
  override val `value`: Int,
) : WireEnum {
  AB_TEST_GROUP_NONE(0),
  AB_TEST_GROUP_TEST(1),
  AB_TEST_GROUP_CONTROL(2),
  ;

  public companion object {
    /**
     * Built from the enum class with its zero constant as the default, then cast for callers.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<AbTestGroup> =
        AbTestGroupAdapter(AbTestGroup::class, Syntax.PROTO_3, AB_TEST_GROUP_NONE) as ProtoAdapter<AbTestGroup>
  }
}
