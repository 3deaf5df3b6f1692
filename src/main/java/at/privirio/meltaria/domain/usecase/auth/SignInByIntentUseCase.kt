/*
 * Reads a userToken value from an intent's URI query on the main dispatcher and, if present and
 * non-blank, passes it to SetAuthStateUseCase and returns true; otherwise returns false.
 */
package at.privirio.meltaria.domain.usecase.auth

import android.content.Intent
import android.util.Log
import at.privirio.meltaria.data.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SignInByIntentUseCase @Inject constructor(
    private val setAuthStateUseCase: SetAuthStateUseCase,
    private val dispatchers: DispatcherProvider
) {
    suspend operator fun invoke(
        intent: Intent
    ) = withContext(dispatchers.main) {
        val query = intent.data?.query ?: ""
        val params = query.split("&")
        // A missing query becomes one empty parameter, so first() does not throw; that fallback
        // then fails the key check below.
        val param = params.firstOrNull { it.startsWith("userToken=") } ?: params.first()
        // Limit 2 keeps any further '=' in the value: userToken=a=b gives key userToken and value
        // a=b.
        val parts = param.split("=", limit = 2)
        val token = parts.getOrNull(0) // key
        val value = parts.getOrNull(1) // value

        Log.d("SignInByIntentUseCase", token.orEmpty())

        when {
            token.isNullOrBlank() -> false
            token == "userToken" -> {
                when {
                    value.isNullOrBlank() -> false
                    else -> {
                        setAuthStateUseCase(value)
                        true
                    }
                }
            }

            else -> false
        }
    }
}
