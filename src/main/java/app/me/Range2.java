/*
 * A pair of long values, start and end, in one of two forms, Bounded or Unbounded, each with value
 * equality, a hash and a text form. Values are stored as given, with no check that start is at
 * most end.
 */
package app.me;

import app.compat.AppBootstrap;
import StringDecoder.StringDecoder;
import app.text.LogChain;

public abstract class Range2 {

    public static final class Bounded extends Range2 {
        public final long end;
        public final long start;

        public Bounded(long start, long end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // A Bounded never equals an Unbounded, even with the same start and end.
            if (!(other instanceof Bounded)) {
                return false;
            }
            Bounded bounded = (Bounded) other;
            return this.start == bounded.start && this.end == bounded.end;
        }

        @Override
        public int hashCode() {
            long start = this.start;
            long end = this.end;
            // Takes Long.hashCode of each field and combines them as start's hash × 31 + end's
            // hash. Start 1 and end 2 give 33. Start 4294967296 folds its high and low halves to
            // 1, so with end 2 it also gives 33.
            return (((int) (start ^ (start >>> 32))) * 31) + ((int) (end ^ (end >>> 32)));
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("Aon(ag=eoneBshdlcnr"));
            AppBootstrap.appendLong(sb, start, ", osnc=i");
            return LogChain.close(sb, end, ')');
        }
    }

    public static final class Unbounded extends Range2 {
        public final long end;
        public final long start;

        public Unbounded(long start, long end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Unbounded)) {
                return false;
            }
            Unbounded unbounded = (Unbounded) other;
            return this.start == unbounded.start && this.end == unbounded.end;
        }

        @Override
        public int hashCode() {
            long start = this.start;
            long end = this.end;
            // Same formula as Bounded, so equal numbers in both forms hash alike while still
            // comparing unequal.
            return (((int) (start ^ (start >>> 32))) * 31) + ((int) (end ^ (end >>> 32)));
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("Unoci=res(s"));
            AppBootstrap.appendLong(sb, start, ", esnb=a");
            return LogChain.close(sb, end, ')');
        }
    }
}
