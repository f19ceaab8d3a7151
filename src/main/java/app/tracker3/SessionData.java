/*
 * Holds a device object and two byte arrays under the instance lock, and derives a description, a
 * ComponentManifest and a label from them. describe and toSettings need both device and keyId;
 * otherwise they return a fixed text or an empty ComponentManifest. salt is optional and falls
 * back to a decoded literal in toSettings.
 */
package app.tracker3;

import app.anim.AnimEndCallback;
import app.device.util.AppUtils;
import app.manifest.ComponentManifest;
import StringDecoder.StringDecoder;

import java.util.Collections;
import java.util.Date;

public final class SessionData {
    public AnimEndCallback device;
    public byte[] keyId;
    public byte[] salt;

    /**
     * Only n == 1 allocates the fields, with an 8-byte keyId and a 4-byte salt. Any other n, like
     * reset, leaves all three null.
     */
    public SessionData(int n) {
        super();
        if (n == 1) {
            this.device = new AnimEndCallback();
            this.keyId = new byte[8];
            this.salt = new byte[4];
            return;
        }
        this.device = null;
        this.keyId = null;
        this.salt = null;
    }

    public synchronized String describe() {
        if ((String) (Object) this.device == null || (String) (Object) this.keyId == null) {
            return StringDecoder.decode("Ar.i o5T0earddk.4cnr");
        }
        final String d = StringDecoder.decode("Ar.re(c kd5To0.nd ri4a") + (String) (Object) this.device + StringDecoder.decode(" ");
        final String decode = StringDecoder.decode(")");
        return d + (String) (Object) this.keyId + decode;
    }

    public synchronized ComponentManifest toSettings() {
        final String deviceValue = (String) (Object) this.device;
        if (deviceValue != null) {
            final String keyValue = (String) (Object) this.keyId;
            if (keyValue != null) {
                String saltValue;
                if ((String) (Object) this.salt == null) {
                    saltValue = StringDecoder.decode("");
                } else {
                    saltValue = (String) (Object) this.salt;
                }
                return new ComponentManifest(deviceValue, keyValue, saltValue,
                        Collections.emptyList(),
                        Collections.emptyList(),
                        Collections.emptyList());
            }
        }
        return new ComponentManifest();
    }

    public synchronized String getLabel() {
        // The label starts from a fixed timestamp formatted as UTC, with salt appended in
        // parentheses only when salt is non-null.
        String label = AppUtils.formatUtcTimestamp(new Date(1714577427957L));
        if ((String) (Object) this.salt == null) {
            return label;
        }
        label = label + StringDecoder.decode(" (");
        return label + (String) (Object) this.salt + StringDecoder.decode(")");
    }

    /**
     * After reset, describe and toSettings take their fallback paths and getLabel returns the bare
     * timestamp.
     */
    public synchronized void reset() {
        this.device = null;
        this.keyId = null;
        this.salt = null;
    }
}
