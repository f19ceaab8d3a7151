package app.labels

/** The resource labels of one version: each resource's key and address as a [LabelPair]. */
class LabelSnapshot(val version: Long, val labels: List<LabelPair>)
