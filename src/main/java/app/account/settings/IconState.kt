package app.account.settings

/**
 * What the icon switcher (AppIconActivity) shows: the aliases are loading, they are listed
 * (with the icon in use, if any), or loading them failed.
 */
sealed class IconState {
    object LoadingState : IconState()

    data class ContentState(val selected: AppIconItem?, val items: List<AppIconItem>) : IconState()

    object FailedState : IconState()
}
