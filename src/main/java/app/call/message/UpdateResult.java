/*
 * Abstract base for update outcomes; its nested DiffPendingPartial is a value type holding a
 * refreshed flag and a count, with field-wise equality.
 */
package app.call.message;

import format.BuilderUtils;
import StringDecoder.StringDecoder;

public abstract class UpdateResult {

    public static final class DiffPendingPartial extends UpdateResult {
        public final boolean dataRefreshed;
        public final int count;

        public DiffPendingPartial(boolean dataRefreshed, int count) {
            this.dataRefreshed = dataRefreshed;
            this.count = count;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DiffPendingPartial)) {
                return false;
            }
            DiffPendingPartial diff = (DiffPendingPartial) other;
            return this.dataRefreshed == diff.dataRefreshed && this.count == diff.count;
        }

        @Override
        public final int hashCode() {
            // Mirrors Boolean.hashCode, 1231 for true and 1237 for false; e.g. (true, 2) gives
            // 1231 * 31 + 2 = 38163.
            return ((this.dataRefreshed ? 1231 : 1237) * 31) + this.count;
        }

        @Override
        public final String toString() {
            // Builds a decoded prefix, then the refreshed flag after its label, then the count and
            // ')'.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("Dcn=oee(enrtlRctoteAacesu"));
            FieldFormatter.BuilderAppender.appendField(sb, this.dataRefreshed, ",Rrltdeeee=irgPdteoe ");
            return BuilderUtils.appendClose(sb, this.count, ')');
        }
    }
}
