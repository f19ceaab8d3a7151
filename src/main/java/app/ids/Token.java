/*
 * Wraps one final long token as a value type. Two Tokens are equal exactly when their longs match,
 * hashCode is Long.hashCode of it, and toString appends a decoded label, the value and ')'.
 */
package app.ids;

import StringDecoder.StringDecoder;
import ToStringHelper.IntFieldAppender;

public final class Token {
  public final long token;

  public Token(long token) {
    this.token = token;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Token)) return false;
    Token l = (Token) obj;
    return this.token == l.token;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.token);
  }
  @Override
  public String toString() {
    return IntFieldAppender.appendLongChar(
        new StringBuilder().append(StringDecoder.decode("Avgctut(eqpoi=peRrdnIIec")), this.token, ')');
  }
}
