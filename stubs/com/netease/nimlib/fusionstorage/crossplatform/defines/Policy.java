/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.fusionstorage.crossplatform.defines;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The upload policy NosLbsManager keeps (PolicyStore) and reads: the upload endpoints and the upload host of one
 * storage provider. The tree does not give the SDK's JSON layout; this stand-in reads its own, named after
 * its getters: {"provider": n, "uploadConfig": {"endpoints": [..], "uploadHost": ".."}} (a missing "provider"
 * matches any provider). Nothing in the tree writes a policy but the server's answer, which no stand-in gives.
 */
public class Policy {

    private final UploadConfig uploadConfig;

    private Policy(UploadConfig uploadConfig) {
        this.uploadConfig = uploadConfig;
    }

    /** The policy for the given provider (StorageProvider value), or null when the text does not parse or is another provider's. */
    public static Policy fromJson(String json, int provider) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("provider") && object.optInt("provider") != provider) {
                return null;
            }
            JSONObject upload = object.optJSONObject("uploadConfig");
            return new Policy(upload == null ? null : UploadConfig.fromJson(upload));
        } catch (Exception e) {
            return null;
        }
    }

    /** The upload settings, or null when the policy carries none. */
    public UploadConfig getUploadConfig() {
        return uploadConfig;
    }

    @Override
    public String toString() {
        return "Policy{uploadConfig=" + uploadConfig + '}';
    }

    /** Where uploads go: the endpoint list and the default upload host. */
    public static class UploadConfig {
        private final List<String> endpoints;
        private final String uploadHost;

        UploadConfig(List<String> endpoints, String uploadHost) {
            this.endpoints = endpoints;
            this.uploadHost = uploadHost;
        }

        static UploadConfig fromJson(JSONObject object) {
            List<String> endpoints = new ArrayList<>();
            JSONArray array = object.optJSONArray("endpoints");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String endpoint = array.optString(i, null);
                    if (endpoint != null && !endpoint.isEmpty()) {
                        endpoints.add(endpoint);
                    }
                }
            }
            return new UploadConfig(Collections.unmodifiableList(endpoints), object.optString("uploadHost", null));
        }

        public List<String> getEndpoints() {
            return endpoints;
        }

        public String getUploadHost() {
            return uploadHost;
        }

        @Override
        public String toString() {
            return "UploadConfig{endpoints=" + endpoints + ", uploadHost=" + uploadHost + '}';
        }
    }
}
