/*
 * Zero-argument function object that returns, boxed as Any, whether UserBlockUtils reports the
 * current user as an interviewee.
 */
package app.contacts.list

import app.dispatch2.AppUtils as UserBlockUtils

/** 无参 lambda 单例，返回 UserBlockUtils.isCurrentUserInterviewee() 的结果。 */
object ConfigSupplier : Function0<Any> {
    override fun invoke(): Any {
        return UserBlockUtils.isCurrentUserInterviewee()
    }
}
