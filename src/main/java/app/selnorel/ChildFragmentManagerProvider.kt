/*
 * Supplies the child FragmentManager of the wrapped fragment, reading it afresh from the fragment
 * on each call.
 */
package app.selnorel

import androidx.fragment.app.FragmentManager

import app.chat.filter.BaseFragment

/**
 * 提供 [fragment] 的子 FragmentManager
 */
class ChildFragmentManagerProvider(
  val fragment: BaseFragment
) : () -> FragmentManager {
  override fun invoke(): FragmentManager {
    return fragment.childFragmentManager
  }
}
