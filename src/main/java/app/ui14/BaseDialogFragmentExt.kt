@file:JvmName("BaseDialogFragmentExt")

package app.ui14

import android.app.Dialog

/** The fragment's helper dialog ([BaseDialogFragment.lazyDialog]) under the getter name the dialog fragments call it by. */
fun BaseDialogFragment.getLazyDialog(): Dialog? = lazyDialog
