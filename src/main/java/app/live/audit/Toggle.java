/*
 * Defines a marker interface with one nested implementation. That implementation wraps a single
 * boolean as an immutable value object, and its equality, hashing and text form depend only on
 * that flag.
 */
package app.live.audit;

import textutil.BooleanAppender;

import StringDecoder.StringDecoder;

public interface Toggle {

    public static final class BooleanFlag implements Toggle {

        public final boolean value;

        public BooleanFlag(boolean z) {
            this.value = z;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BooleanFlag)) {
                return false;
            }
            return this.value == ((BooleanFlag) obj).value;
        }

        @Override
        public final int hashCode() {
            // Uses the same two constants as Boolean.hashCode, so equal flags hash equally and
            // true and false always get different hashes.
            return this.value ? 1231 : 1237;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            // The prefix is decoded at runtime, then appendAndClose adds the flag and the closing
            // parenthesis.
            sb.append(StringDecoder.decode("Dh=asusmtiisAsid("));
            return BooleanAppender.appendAndClose(sb, this.value, ')');
        }
    }
}
