/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz;

/** The file-storage upload policy the server last gave (its JSON) and how long it holds, kept in the SDK's settings file. */
public final class PolicyStore {
    private static final String KEY_POLICY = "fcs_upload_policy";
    private static final String KEY_POLICY_TTL = "fcs_upload_policy_ttl";

    private PolicyStore() {
    }

    /** The policy JSON, null when none was stored. */
    public static String getPolicy() {
        return PreferenceStore.getPreferences().getString(KEY_POLICY, null);
    }

    public static void setPolicy(String policyJson) {
        PreferenceStore.getPreferences().edit().putString(KEY_POLICY, policyJson).apply();
    }

    /** How long the policy holds (0 when none was stored). */
    public static long getPolicyTtl() {
        return PreferenceStore.getPreferences().getLong(KEY_POLICY_TTL, 0L);
    }

    public static void setPolicyTtl(long ttl) {
        PreferenceStore.getPreferences().edit().putLong(KEY_POLICY_TTL, ttl).apply();
    }
}
