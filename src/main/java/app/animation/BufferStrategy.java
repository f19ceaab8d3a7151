/*
 * Gives a buffer size through getBuffer. UnlimitedBuffer reports Integer.MAX_VALUE. FixedBuffer
 * reports its stored size.
 */
package app.animation;

import StringDecoder.StringDecoder;

import app.livecall.DebugFieldFormatter;

public interface BufferStrategy {

    public int getBuffer();

    public static final class UnlimitedBuffer implements BufferStrategy {

        /**
         * This is the only instance, shared by all callers.
         */
        public static final UnlimitedBuffer INSTANCE = new UnlimitedBuffer();

        @Override
        public final int getBuffer() {
            return Integer.MAX_VALUE;
        }

    }

    public static final class FixedBuffer implements BufferStrategy {

        public final int size;

        /**
         * The only constructor, so every FixedBuffer has size 3.
         */
        public FixedBuffer() {
            this.size = 3;
        }

        @Override
        public final int getBuffer() {
            return this.size;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            // Any other BufferStrategy, including UnlimitedBuffer, is never equal to a
            // FixedBuffer.
            if (!(other instanceof FixedBuffer)) return false;
            FixedBuffer obj = (FixedBuffer) other;
            if (this.size != obj.size) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return this.size;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("Dsre=(pfbdltforuOe"));
            // The decoded prefix is followed by size and a closing parenthesis.
            return DebugFieldFormatter.appendIntChar(builder, this.size, ')');
        }
    }

}
