/*
 * Function object that sets the audience latency level on client role options.
 */
package app.live.rtc

import io.agora.rtc2.ClientRoleOptions

object ClientRoleSetter : (ClientRoleOptions) -> Unit {
    override fun invoke(options: ClientRoleOptions) {
        options.audienceLatencyLevel = 2
    }
}
