/*
 * Identifies an item by relationship mode, source profile and name; data-class equality compares
 * all three.
 */
package app.state4

import app.pairing.RelationProfile

data class ItemKey(
    val mode: RelationshipType,
    val source: RelationProfile,
    val name: String,
)
