package app.tasks

/** A task kept by a view model: the owner and the kind of task it was made for. */
class ViewModelTask(@JvmField val owner: Any, @JvmField val kind: Int)
