/*
 * Checks that view-model tasks send a server reply to their success handling and a failed call to
 * their error handling. Each test runs one model on MyApi.create(), aimed at the local server, and
 * one on a MyApi aimed at port 1, then polls the model's LiveData with waitUntil.
 */
package com.pelletec.clouddiskhighspeed

import android.app.Application
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.pelletec.clouddiskhighspeed.module.home_page.HomePageViewModel
import com.pelletec.clouddiskhighspeed.module.operate.MoveCopyFileViewModel
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The task API: a result reaches onSuccess and a thrown error onError, through the app's handlers. */
@RunWith(RobolectricTestRunner::class)
class TaskApiTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.start()
        }
    }

    /**
     * The Robolectric application that the view-model constructors take.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Nothing listens on port 1, so every call throws. */
    private val unreachable = MyApi.create("http://127.0.0.1:1/")

    @Test
    fun tokenReplyGoesToOnSuccessAndAFailedCallToOnError() {
        val model = HomePageViewModel(app, MyApi.create())
        model.fetchOssToken()
        waitUntil("the token") { model.isOssTokenLoaded.value == true }
        // A reply both raises isOssTokenLoaded and stores the token.
        assertTrue(model.tokenResponse!!.securityToken.isNotEmpty())

        val failing = HomePageViewModel(app, unreachable)
        failing.fetchOssToken()
        waitUntil("the failure") { failing.isFailed.value == true }
        // The failed call raises isFailed and leaves tokenResponse null.
        assertNull(failing.tokenResponse)
    }

    @Test
    fun handlersAttachedThroughTheCompanionRunToo() {
        val model = MoveCopyFileViewModel(app, MyApi.create())
        MoveCopyFileViewModel.fetchFolders(model, "task-user")
        // task-user owns no folders on the server, so the reply is an empty list and emptyState
        // becomes true.
        waitUntil("the empty folder list") { model.emptyState.value == true }

        val failing = MoveCopyFileViewModel(app, unreachable)
        MoveCopyFileViewModel.fetchFolders(failing, "task-user")
        waitUntil("the error handler's loading reset") { failing.loading.value == false }
        // The error path resets loading but sets neither emptyState nor successState.
        assertNull(failing.emptyState.value ?: failing.successState.value)
    }
}
