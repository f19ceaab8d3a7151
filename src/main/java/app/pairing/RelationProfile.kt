/*
 * Holds one relationship type's display data; title, subtitle, footer, badge and note may be null.
 */
package app.pairing

import app.state4.RelationshipType

data class RelationProfile(
    val type: RelationshipType,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String,
    val description: String,
    val footer: String?,
    val badge: String?,
    val note: String?
)
