/*
 * Returns the CallControl service's state obtained through AppJoint, or 0 when that lookup yields
 * null.
 */
package app.live.gift2

import app.callcontrol.CallControl
import com.prirerex.lib.appjoint.AppJoint

object AppJointLuckyLookup : () -> Int {
    override fun invoke(): Int {
        return AppJoint.get(CallControl::class.java)?.getState() ?: 0
    }
}
