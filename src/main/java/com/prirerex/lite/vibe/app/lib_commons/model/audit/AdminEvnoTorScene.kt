package com.prirerex.lite.vibe.app.lib_commons.model.audit

/** Why an audit prompt was pushed; the machine audit is shown before the others. */
enum class AdminEvnoTorScene {
    SYSTEM_PUSH_AUDIT_SCENE_MACHINE_AUDIT,
}
