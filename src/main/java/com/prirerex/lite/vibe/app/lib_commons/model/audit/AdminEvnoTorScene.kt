package com.prirerex.lite.vibe.app.lib_commons.model.audit

/**
 * Why an audit prompt was pushed; the machine audit is shown before the others. The other names
 * are the push's scene values (audit.AuditScene), so a pushed scene maps by name.
 */
enum class AdminEvnoTorScene {
    SYSTEM_PUSH_AUDIT_SCENE_MACHINE_AUDIT,
    AUDIT_SCENE_NONE,
    AUDIT_SCENE_MANUAL,
    SYSTEM_PUSH_AUDIT_SCENE_METRICS,
}
