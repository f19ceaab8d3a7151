package app.live.rpc

/**
 * Reloads the game lobby's live rooms (the service's only request that takes no argument: the
 * lobby page of the game live scene), as the game tab asks each time it is shown. The result is
 * not kept here; the lobby's own fetches fill the page.
 */
suspend fun LiveRpcService.refresh() {
    fetchLobbyRoomPage()
}
