/*
 * A function object that fetches the LifecycleCallbacks service from ServiceLocator each time it
 * is invoked.
 */
package app.calltask

import app.model6.LifecycleCallbacks
import app.service.ServiceLocator

object ConfigProvider2 : () -> LifecycleCallbacks {
    override fun invoke(): LifecycleCallbacks {
        return ServiceLocator.get(LifecycleCallbacks::class.java)
    }
}
