/*
 * Runs password and Facebook logins through the repository's settings on the view model's
 * coroutine scope, and hands each LoginResponse to the caller's callback.
 */
package at.privirio.meltaria.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import de.meltaria.api.responses.LoginResponse
import de.meltaria.repository.MeltariaRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    @JvmField var repo: MeltariaRepository
) : ViewModel() {

    fun login(username: String, password: String, cb: (LoginResponse) -> Unit) {
        // Nothing is returned directly, so callers get the result only through cb, after the
        // repository call in the launched coroutine finishes.
        viewModelScope.launch {
            cb(repo.settings.login(username, password))
        }
    }

    fun loginWithFacebook(accessToken: AccessToken, cb: (LoginResponse) -> Unit) {
        viewModelScope.launch {
            cb(repo.settings.loginWithFacebook(accessToken.userId, accessToken.token))
        }
    }
}
