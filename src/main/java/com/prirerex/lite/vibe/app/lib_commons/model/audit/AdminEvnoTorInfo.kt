/*
 * Parcelable record of one audit entry, so it can be passed in Android intents and bundles as a
 * single object.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.audit

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AdminEvnoTorInfo(
    val liveId: String,
    val auditId: Long,
    val deeplink: String,
    val scene: AdminEvnoTorScene,
    val expireIn: Long,
    val showAuditPopAt: Long,
) : Parcelable
