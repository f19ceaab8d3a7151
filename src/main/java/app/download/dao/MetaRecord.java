/*
 * Plain holder for one metadata row: the key is fixed at construction, while name, timestamp, type
 * and the extras map stay mutable public fields.
 */
package app.download.dao;

import java.util.Map;

public final class MetaRecord {
  public final String key;

  public String name;

  public long timestamp;

  public String type;

  public Map<String, String> extras;

  public MetaRecord(final String key, final String name, final long timestamp,
      final String type, final Map<String, String> extras) {
    this.key = key;
    this.name = name;
    this.timestamp = timestamp;
    this.type = type;
    this.extras = extras;
  }
}
