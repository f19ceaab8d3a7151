/*
 * Carries a list of new-user party room task details, a list of task rewards and an overall status
 * as a proto3 message, and its ADAPTER converts it to and from wire bytes. The two lists are
 * repeated fields. Decoding appends one element for each occurrence of their tag, and encoding
 * writes one tagged entry per element, handing each element to its own type's adapter. The status
 * is written only when it is not 0, and unrecognised fields survive a decode and re-encode as raw
 * bytes. It has no builder and changes only through copy.
 */
package app.live2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * list and reward_list are plain constructor parameters. The properties of the same names below
 * are what every other member reads.
 */
class NewUserPartyRoomTaskResponse(
    list: List<NewUserPartyRoomTaskDetail> = emptyList(),
    reward_list: List<NewUserPartyRoomTaskReward> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskStatus",
        schemaIndex = 2,
    )
    val task_status: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NewUserPartyRoomTaskResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Holds the task details after they pass through immutableCopyOf. decode appends the tag 1
     * entries in the order they arrive before passing the list here.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.live.NewUserPartyRoomTaskDetail#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    val list: List<NewUserPartyRoomTaskDetail> = immutableCopyOf(StringDecoder.decode("lits"), list)

    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.live.NewUserPartyRoomTaskReward#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "rewardList",
        schemaIndex = 1,
    )
    /**
     * Holds the rewards in the same way, filled by decode from the tag 2 entries in the order they
     * arrive.
     */
    val reward_list: List<NewUserPartyRoomTaskReward> = immutableCopyOf(StringDecoder.decode("ri_dltawsre"), reward_list)

    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NewUserPartyRoomTaskResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        if (reward_list != other.reward_list) return false
        if (task_status != other.task_status) return false
        return true
    }

    /**
     * Cached in the same way as in the detail message. A list's hash depends on every element and
     * on its position, so reordering the tasks changes the result.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            result = result * 37 + reward_list.hashCode()
            result = result * 37 + task_status.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Leaves out either list when it is empty, but always shows task_status, even when it is 0.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (list.isNotEmpty()) result += """${StringDecoder.decode("lts=i")}$list"""
        if (reward_list.isNotEmpty()) result += """${StringDecoder.decode("ridawrl=t_es")}$reward_list"""
        result += """${StringDecoder.decode("ttsks_a=stau")}$task_status"""
        return result.joinToString(prefix = StringDecoder.decode("NaTsowRUmP{aytokresre"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    fun copy(
        list: List<NewUserPartyRoomTaskDetail> = this.list,
        reward_list: List<NewUserPartyRoomTaskReward> = this.reward_list,
        task_status: Int = this.task_status,
        unknownFields: ByteString = this.unknownFields,
    ): NewUserPartyRoomTaskResponse = NewUserPartyRoomTaskResponse(list, reward_list, task_status, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NewUserPartyRoomTaskResponse> = object : ProtoAdapter<NewUserPartyRoomTaskResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            NewUserPartyRoomTaskResponse::class,
            StringDecoder.decode("tgclUyklmePToo.ryp.rsivRgpa.ioaweNpeetasamo/es.oi"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpvieoiprlo")
        ) {
            // A repeated adapter adds one tag key and one length prefix per element, so an empty
            // list adds nothing. For example, two detail entries of 10 bytes each add 2 × (1 + 1 +
            // 10) = 24.
            override fun encodedSize(value: NewUserPartyRoomTaskResponse): Int {
                var size = value.unknownFields.size
                size += NewUserPartyRoomTaskDetail.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                size += NewUserPartyRoomTaskReward.ADAPTER.asRepeated().encodedSizeWithTag(2, value.reward_list)
                if (value.task_status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.task_status)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NewUserPartyRoomTaskResponse) {
                NewUserPartyRoomTaskDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
                NewUserPartyRoomTaskReward.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.reward_list)
                if (value.task_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.task_status)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in the reverse of the forward encode's order, so the output still reads list,
            // then reward_list, then task_status, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: NewUserPartyRoomTaskResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.task_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.task_status)
                NewUserPartyRoomTaskReward.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.reward_list)
                NewUserPartyRoomTaskDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
            }

            // The lists start empty and grow by one element per occurrence, while task_status
            // keeps only the last value seen. Tags other than 1 to 3 go to unknownFields.
            override fun decode(reader: ProtoReader): NewUserPartyRoomTaskResponse {
                val list = mutableListOf<NewUserPartyRoomTaskDetail>()
                val reward_list = mutableListOf<NewUserPartyRoomTaskReward>()
                var task_status: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> list.add(NewUserPartyRoomTaskDetail.ADAPTER.decode(reader))
                        2 -> reward_list.add(NewUserPartyRoomTaskReward.ADAPTER.decode(reader))
                        3 -> task_status = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NewUserPartyRoomTaskResponse(
                    list = list,
                    reward_list = reward_list,
                    task_status = task_status,
                    unknownFields = unknownFields
                )
            }

            // Redacts each element with its own adapter, which for a detail drops that detail's
            // unknown bytes. It also clears this message's unknown bytes and keeps task_status.
            override fun redact(value: NewUserPartyRoomTaskResponse): NewUserPartyRoomTaskResponse = value.copy(
                list = value.list.redactElements(NewUserPartyRoomTaskDetail.ADAPTER),
                reward_list = value.reward_list.redactElements(NewUserPartyRoomTaskReward.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
