package app.live.util.dispatch

/**
 * Kotlin face of [app.live.util.CallDispatch] for the Kotlin callers, which pass named arguments
 * (Java methods take none). Every name the callers use maps to one of the Java method's seven
 * slots; a slot left null is filled by the Java method's own default (its mask bit), so the call's
 * room id, peer and role come from the shared defaults the room screens set.
 * Slots: 1 event name, 2 detail, 3 JSON extra, 4 call id, 5 peer user, 6 source, 7 role.
 */
object CallDispatch {

    /** The Java class's shared defaults, read by the mask bits 3, 4 and 6. */
    @JvmStatic
    var defaultTag: String?
        get() = app.live.util.CallDispatch.defaultTag
        set(value) { app.live.util.CallDispatch.defaultTag = value }

    @JvmStatic
    var defaultTarget: String?
        get() = app.live.util.CallDispatch.defaultTarget
        set(value) { app.live.util.CallDispatch.defaultTarget = value }

    @JvmStatic
    var defaultSource: String?
        get() = app.live.util.CallDispatch.defaultSource
        set(value) { app.live.util.CallDispatch.defaultSource = value }

    /**
     * One function with the union of the callers' parameters. Positional calls keep the Java
     * order (slot 1..7, then the mask); with no mask given, every slot left null gets its default.
     */
    @JvmStatic
    fun dispatchCall(
        eventName: String? = null,
        detail: Any? = null,
        extra: Any? = null,
        callId: String? = null,
        peerUid: String? = null,
        source: String? = null,
        role: String? = null,
        callMask: Int? = null,
        type: String? = null,
        extraParams: Any? = null,
        baseParams: Any? = null,
        eventProperties: Any? = null,
        eventData: Any? = null,
        jsonParams: Any? = null,
        data: Any? = null,
        ext: Any? = null,
        userId: String? = null,
        targetUid: String? = null,
        scene: String? = null,
        recommendSource: String? = null,
        peerPhoneNo: String? = null,
    ) {
        // CallActionHandler names its event "source" and passes nothing else as a name.
        val name = eventName ?: type ?: source
        val slotSource = (if (eventName == null && type == null) null else source) ?: recommendSource ?: peerPhoneNo
        val slots = arrayOf(
            name,
            (detail ?: scene)?.toString(),
            (extra ?: extraParams ?: baseParams ?: eventProperties ?: eventData ?: jsonParams ?: data ?: ext)?.toString(),
            callId,
            peerUid ?: targetUid ?: userId,
            slotSource,
            role,
        )
        var mask = 0
        slots.forEachIndexed { i, v -> if (v == null) mask = mask or (1 shl i) }
        app.live.util.CallDispatch.dispatchCall(
            slots[0], slots[1], slots[2], slots[3], slots[4], slots[5], slots[6],
            callMask ?: mask,
        )
    }

    /** The same event with the list screen's names (ext, targetUid, peerPhoneNo). */
    @JvmStatic
    fun reportCall(
        eventName: String? = null,
        ext: Any? = null,
        callId: String? = null,
        targetUid: String? = null,
        peerPhoneNo: String? = null,
        role: String? = null,
    ) = dispatchCall(eventName = eventName, ext = ext, callId = callId, targetUid = targetUid,
        peerPhoneNo = peerPhoneNo, role = role)
}
