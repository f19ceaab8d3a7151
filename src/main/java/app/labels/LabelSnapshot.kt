package app.labels

/** The resource labels of one version: each resource's key and address as a [LabelPair]. */
class LabelSnapshot(@JvmField val version: Long, @JvmField val labels: List<LabelPair>)
