package app.task

/** The task reward being shown; LogoutTask drops it. Nothing in the tree sets one yet. */
class TaskRewardEntity {
    companion object {
        @JvmField
        @Volatile
        var current: TaskRewardEntity? = null
    }
}
