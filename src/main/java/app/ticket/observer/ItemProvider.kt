package app.ticket.observer

/**
 * Factory: creates ObservableData with a [name] and the holder's repository.
 */
class ItemProvider(
    val name: String,
    private val holder: RepositoryHolder,
) : () -> Any {
    /**
     * Each call builds a new ObservableData from holder.repository as read at that moment.
     */
    override fun invoke(): Any = ObservableData(name, holder.repository)
}
