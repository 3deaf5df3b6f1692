// Stand-in for Sourcepoint's cmplibrary (not served), written from the app's calls: the kinds of button
// a consent view reports.
package com.sourcepoint.cmplibrary.model.exposed

enum class ActionType {
    /** "Save" in the privacy manager: the toggles as set. */
    SAVE_AND_EXIT,
    ACCEPT_ALL,
    /** "Options" in the message: opens the privacy manager, no decision yet. */
    SHOW_OPTIONS
}
