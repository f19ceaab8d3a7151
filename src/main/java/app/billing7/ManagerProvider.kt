package app.billing7

/**
 * What the pay manager hands a subscription cancel to: the product type, the cancelled product ids
 * and whether the cancel concerns the listener's own activity.
 */
typealias ManagerProvider = (String, ArrayList<String>, Boolean) -> Unit
