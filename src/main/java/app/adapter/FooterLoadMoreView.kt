package app.adapter

/**
 * The load-more state of a paged list's footer: [status] is LOADING while a page is asked for,
 * COMPLETE when it arrived, END when no more pages follow ([endGone] = the footer is hidden then).
 */
class FooterLoadMoreView {
    var status: Status = Status.DEFAULT
    var endGone: Boolean = false

    val isLoading: Boolean
        get() = status == Status.LOADING

    val isEnd: Boolean
        get() = status == Status.END

    enum class Status { DEFAULT, LOADING, COMPLETE, END }
}
