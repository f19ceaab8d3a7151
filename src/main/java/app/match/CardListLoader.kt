package app.match

class CardListLoader(private val fragment: ValdaZoFragment) : Function1<List<*>, Unit> {
    override fun invoke(users: List<*>) {
        fragment.userAdapter.userList.addAll(users)
        // The adapter is attached on the first batch; later batches only append.
        if (fragment.swipeCardLayout.adapter == null) {
            fragment.swipeCardLayout.setAdapter(fragment.userAdapter)
        }
    }
}
