package app.chat.input

import feature.FeatureRegistry
import feature.InputFeature

/** Whether the input bar shows [feature]'s entry (the registry's switch). */
fun isFeatureEnabled(feature: InputFeature): Boolean = FeatureRegistry.isEnabled(feature)
