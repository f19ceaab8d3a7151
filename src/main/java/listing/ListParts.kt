package listing

/**
 * Pieces of a generated message's toString for repeated fields.
 */
object ListParts {
    /**
     * Appends the list to builder (which already holds "name=") and adds the finished
     * "name=[...]" part to result.
     */
    @JvmStatic
    fun addList(builder: StringBuilder, list: List<*>, result: MutableList<String>) {
        result.add(builder.append(list).toString())
    }
}
