// Stand-in for the sign-in service (not part of this app): a local login that asks for no
// password and yields the local user id.
package com.welsalia.common.util

object LoginUtil {
    /** The local user's id, the one every server call of this device is made for. */
    const val LOCAL_USER_ID = "local"

    private var loggedIn = false

    val userId: String get() = LOCAL_USER_ID

    fun isLoggedIn(): Boolean = loggedIn

    /** Signs the local user in; the real service would show its login page first. */
    fun login() {
        loggedIn = true
    }

    /** Runs [action] for a signed-in user, signing in first when needed. */
    fun requireLogin(action: () -> Unit) {
        if (!loggedIn) login()
        action()
    }

    /** Whether the account asks for screens to be protected from screenshots. */
    fun shouldPreventScreenshots(): Boolean = false
}
