/*
 * Immutable int wrapper with value equality whose hash is the raw int, so new CountBox(-3) hashes
 * to -3 and equals any other CountBox(-3). toString builds a decoded prefix and has TextBuilders
 * add the value and ')'.
 */
package app.model.data;

import app.livecall.DebugFieldFormatter.TextBuilders;
import StringDecoder.StringDecoder;

public final class CountBox {
    public final int value;

    public CountBox(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountBox)) {
            return false;
        }
        return this.value == ((CountBox) obj).value;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder().append(StringDecoder.decode("SkmEdLRmecvteenrenieyvGiopxin(utf=Au"));
        return TextBuilders.appendIntChar(sb, this.value, ')');
    }
}
