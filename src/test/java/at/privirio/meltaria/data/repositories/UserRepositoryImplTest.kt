/*
 * Checks the user repository against the stub server: a rejected token signs the user out, an
 * avatar upload reports its progress states, and a rejected profile update leaves the cached user
 * unchanged. Each test instance starts the server and creates a scope on which the flavor and API
 * providers are started. Only then does it take the user store and repository from the app's Hilt
 * component. tearDown cancels that scope and closes the server. Every test runs under a ten-second
 * timeout, so a flow that never emits fails the test instead of hanging it.
 */
package at.privirio.meltaria.data.repositories

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.data.MeltaRiaUserStore
import at.privirio.meltaria.domain.model.UploadProgress
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

/**
 * The user repository against the stub server, as the app's Hilt component builds it.
 */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = Host.start()
    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the other work the providers
     * start in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob()).apply { initApi() }
    private val store = fromAppComponent<MeltaRiaUserStore>("meltaRiaUserStoreProvider")
    private val repository = fromAppComponent<UserRepositoryImpl>("userRepositoryImpl")

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    /**
     * Suspends until the repository's user flow shows a user with this token, so later calls see
     * the signed-in user.
     */
    private suspend fun signIn(token: String) {
        store.setUserToken(token)
        repository.currentUser().first { it?.token == token }
    }

    @Test
    fun aTokenTheServerRejectsSignsOutAndIsForgotten() = runBlocking {
        withTimeout(10_000) {
            store.setUserToken("token-unknown")
            // The watcher keeps the user flow collected while the test waits for the store's token
            // to become empty, which is how the sign-out after the rejection shows here.
            val watcher = launch { repository.currentUser().collect { } }
            store.state.first { it.token.isEmpty() }
            watcher.cancel()
            assertNull(repository.getCurrentUser())

            signIn("token-anna")
            assertEquals("anna_k", repository.getCurrentUser()?.username)
        }
    }

    @Test
    fun avatarUploadRunsUpToSuccessAndTheUserGetsTheNewAvatar() = runBlocking {
        withTimeout(10_000) {
            signIn("token-anna")
            val photo = File(context.cacheDir, "photo.png")
            photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

            // transformWhile emits each state and stops right after the first Success, so toList
            // ends even if the flow would go on.
            val progress = repository.uploadAvatar(Uri.fromFile(photo))
                .transformWhile { emit(it.state); it.state != UploadProgress.State.Success }
                .toList()
            assertFalse(UploadProgress.State.Error in progress)
            assertTrue(repository.getCurrentUser()!!.avatar.startsWith(server.baseUrl() + "avatars/1"))
        }
    }

    @Test
    fun anAvatarUploadThatCannotStartReportsAnError() = runBlocking {
        withTimeout(10_000) {
            val missing = Uri.fromFile(File(context.cacheDir, "missing.png"))
            // Nobody is signed in: the upload reports the error and ends.
            assertEquals(
                listOf(UploadProgress.State.InProgress, UploadProgress.State.Error),
                repository.uploadAvatar(missing).map { it.state }.toList()
            )

            // The image can't be read.
            signIn("token-anna")
            // This time the collection stops after the first state other than InProgress, which is
            // expected to be Error.
            val progress = repository.uploadAvatar(missing)
                .transformWhile { emit(it.state); it.state == UploadProgress.State.InProgress }
                .toList()
            assertEquals(UploadProgress.State.Error, progress.last())
        }
    }

    @Test
    fun aProfileTheServerRejectsLeavesTheUserAsItWas() = runBlocking {
        withTimeout(10_000) {
            signIn("token-anna")
            val user = repository.getCurrentUser()!!

            assertFalse(repository.updateProfile(user.copy(username = "")))
            assertEquals(user, repository.getCurrentUser())
        }
    }
}
