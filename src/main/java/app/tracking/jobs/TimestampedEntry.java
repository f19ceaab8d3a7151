/*
 * An immutable name, value and timestamp triple that round-trips through a JSON object. load reads
 * the three fields with defaults, and toBundle writes them back under the same three keys, so
 * load(toBundle()) gives equal fields.
 */
package app.tracking.jobs;

import StringDecoder.StringDecoder;
import json.JsonObjectView;
import json.JsonObjectWrapper;

public final class TimestampedEntry
{
	public final String name;
	public final String value;
	public final long timestamp;
	
	public TimestampedEntry(String string2, String string3, long l)
	{
		this.name = string2;
		this.value = string3;
		this.timestamp = l;
	}
	
	public static TimestampedEntry load(JsonObjectView jsonObjectView)
	{
		String string = jsonObjectView.getString(StringDecoder.decode("iatipll__snpad"), StringDecoder.decode(""));
		String string2 = jsonObjectView.getString(StringDecoder.decode("iull_ltsran"), StringDecoder.decode(""));
		Long defaultValue = 0L;
		// A missing timestamp loads as 0.
		long longValue = jsonObjectView.getLong(StringDecoder.decode("itltsa_emlni"), defaultValue);
		return new TimestampedEntry(string, string2, longValue);
	}
	
	public final JsonObjectWrapper toBundle()
	{
		JsonObjectWrapper jsonObjectWrapper = JsonObjectWrapper.newEmpty();
		jsonObjectWrapper.putString(StringDecoder.decode("iatipll__snpad"), this.name);
		jsonObjectWrapper.putString(StringDecoder.decode("iull_ltsran"), this.value);
		// putLong takes the value before the key, the reverse of putString.
		jsonObjectWrapper.putLong(this.timestamp, StringDecoder.decode("itltsa_emlni"));
		return jsonObjectWrapper;
	}
}
