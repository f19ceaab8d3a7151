package app.util7

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import config.AbTestGroupHolder
import app.core4.Logger
import app.dispatch2.AppUtils
import app.util8.AppUtils as ReviewUtils
import com.prirerex.lite.vibe.app.DatingApplication

//开关 桌面 图标
object LauncherAliasToggler { //切换桌面图标的可见性
    /**
     * Puts every launcher alias back to its manifest state once the default alias has been turned
     * off, but only outside review mode, the interviewee flag, hidden social elements and the test
     * group.
     */
    suspend fun toggleLauncherAliases() {
        //是否处于审核版本模式
        if (!AppUtils.isCurrentUserInterviewee() && !ReviewUtils.isReviewVersionEnabled() && !ReviewUtils.isHideSocialElementsEnabled()) {
            AbTestGroupHolder.abTestGroup.takeIf { it.isTestGroup().not() }?.let {
                val context = DatingApplication.instance
                val pm = context.packageManager
                var defaultActivity: ComponentName? = null //查找当前应用中所有符合条件的Activity组件
                val activities = runCatching {
                    // MATCH_DISABLED_COMPONENTS is required here; without it disabled aliases are
                    // left out of the list and could never be restored.
                    pm.getPackageInfo(context.packageName, PackageManager.MATCH_DISABLED_COMPONENTS or
                            PackageManager.GET_ACTIVITIES)
                }.onFailure {
                    Logger.ErrorLogger.d("IrcHReeevtpnoler", "cegnao fpnagonIa kctet")
                }.getOrNull()?.activities?.takeIf { it.isNotEmpty() } ?: emptyArray()
                if (activities.isNotEmpty()) { //获取主活动的应用名称
                    val applicationLabel = activities[0].applicationInfo.loadLabel(pm) //应用标签名
                    for (activity in activities) { //遍历所有Activity
                        //判断是不是启动图标的别名Activity
                        if (activity.targetActivity != null) { //targetActivity：代表这个别名指向的真实Activity，决定了点击图标后启动的是哪个页面。
                            val name = activity.name
                            // The default alias is the first alias whose label matches the
                            // application label.
                            if (name != null && activity.loadLabel(pm).toString() == applicationLabel) {
                                defaultActivity = ComponentName(context.packageName, name)
                                break
                            }
                        }
                    }
                }
                defaultActivity?.let { alias -> //如果找到了defaultActivity
                    val defaultEnabled = pm.getComponentEnabledSetting(alias)
                    // Only a disabled default alias triggers a change; an enabled one, or one in
                    // its default state, leaves everything as it is.
                    if (defaultEnabled != PackageManager.COMPONENT_ENABLED_STATE_ENABLED && defaultEnabled != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                        val packageName = context.packageName
                        // All aliases, the default included, are reset to
                        // COMPONENT_ENABLED_STATE_DEFAULT, which means the state declared in the
                        // manifest and not forcing them on.
                        val components = buildList {
                            for (activity in activities) if (activity.targetActivity != null)
                                activity.name?.let { add(ComponentName(packageName, it)) }
                        }
                        //直接将整个别名集合原样传入设置（不分批）
                        if (Build.VERSION.SDK_INT >= 33) {
                            pm.setComponentEnabledSettings(components.map {
                                PackageManager.ComponentEnabledSetting(it, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP)
                            })
                        } else {
                            components.forEach { pm.setComponentEnabledSetting(it, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP) }
                        }
                    }
                }
            }
        }
    }
}
