package store

/**
 * One stored stats record (a row of the statistics database's one table): [time] is its key (the
 * moment it was stored; records older than a cut-off are removed), [data] the serialized event
 * batch, [kind] the message type it was stored under (1 = send at once).
 */
class Item(
    @JvmField var time: Long,
    @JvmField var data: String?,
    @JvmField var kind: Int,
)
