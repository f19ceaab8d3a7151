/*
 * Returns the wrapped user's memberInfo each time it is invoked.
 */
package app.live.room2

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

class MemberInfoProvider(val info: UserInfo) : () -> Any? {
    override fun invoke(): Any? = info.memberInfo
}
