package app.config8

import android.content.Context
import app.config9.IdSupplier
import app.device2.DeviceIds
import StringDecoder.StringDecoder as StringCodec

/**
 * This id provider builds its id from a fixed prefix and a value read from the given context
 */
class ContextInfoProvider(context: Context) : IdSupplier {

	/**
	 * Value read from the context once, on first use
	 */
	private val contextInfo : String by lazy {
		// Read once per provider instance, so later getId calls return the same value.
		DeviceIds.getVersionName(context)
	}

	/**
	 * Return the prefixed context value
	 */
	override fun getId() = StringCodec.decode("_as_rue_ng_ti") + contextInfo
}
