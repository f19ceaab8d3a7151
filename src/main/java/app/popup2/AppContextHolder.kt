package app.popup2

import androidx.fragment.app.Fragment

/**
 * The IM tabs' relationship-notifications page (ImTabsFragment creates it for the
 * "relationship_notifications" tag). The tree holds no list or request for these notifications:
 * the compose entry in this package (ContentRecomposer -> EventListScreen) has neither its screen
 * nor its view model, so the page has no content of its own yet.
 */
class AppContextHolder : Fragment()
