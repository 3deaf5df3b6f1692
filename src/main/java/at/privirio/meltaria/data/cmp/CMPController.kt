/*
 * Wraps the Sourcepoint consent library for a GDPR campaign and ties it to the Activity cast from
 * the injected context. load must be called first. It saves the scope, mirrors stored consents
 * into consentState and starts loading the consent message. LocalClient's callbacks show and
 * remove the library's view, toggle isOpen, and save decisions to the user store in that saved
 * scope. isReady becomes true on whichever comes first: stored consent, the library's readiness
 * callback, or a ten-second wait.
 */
package at.privirio.meltaria.data.cmp

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import at.privirio.meltaria.data.MeltaRiaUserStore
import at.privirio.meltaria.data.UserStore
import at.privirio.meltaria.domain.model.ConsentManagerConfig
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.creation.delegate.spConsentLibLazy
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CMPController @Inject constructor(
    private val context: Context,
    private val config: ConsentManagerConfig,
    private val spConfig: SpConfig,
    internal val userStore: MeltaRiaUserStore
) {

    /**
     * Assigned only in load; onDecision launches into it, so load must run before the library
     * reports a decision.
     */
    private lateinit var coroutineScope: CoroutineScope
    val consents: Flow<UserStore.Consents> = userStore.state.map { it.consents }
    private val client by lazy { LocalClient() }

    /**
     * Built on first use, so the Activity cast happens only then; the client given here receives
     * every library callback.
     */
    private val spConsentLib: SpConsentLib by spConsentLibLazy {
        activity = context as Activity
        spClient = client
        spConfig = this@CMPController.spConfig
    }

    /**
     * Last overall consent state seen by load's collector; read only for logging in onReady.
     */
    var consentState: UserStore.Consents.State = UserStore.Consents.State.Undefined
    internal val _isReady = MutableStateFlow(false)
    val isReady = _isReady
    val isOpen = MutableStateFlow(false)

    fun setSystemBars(top: Int, bottom: Int) {
        client.updateSystemBars(top, bottom)
    }

    fun launchPrivacyManager() {
        spConsentLib.loadPrivacyManager(
            config.pmId,
            PMTab.PURPOSES,
            CampaignType.GDPR
        )
    }

    fun load(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
        
        // Check if we already have consent and mark as ready immediately
        coroutineScope.launch {
            // Readiness is set once, on the first defined state, and this collector never resets
            // it to false.
            consents.collectLatest { consents ->
                consentState = consents.all
                
                // If we already have consent data, mark CMP as ready immediately
                if (consents.all != UserStore.Consents.State.Undefined && !_isReady.value) {
                    Log.d("CMPController", "Existing consent found, marking CMP as ready")
                    _isReady.value = true
                }
            }
        }
        
        // Set a timeout for CMP readiness in case something goes wrong
        coroutineScope.launch {
            // For example, if neither stored consent nor onCMPReady arrives within 10000 ms,
            // isReady still becomes true here.
            delay(10000) // 10 second timeout
            if (!_isReady.value) {
                Log.w("CMPController", "CMP timeout reached, allowing ads to proceed")
                _isReady.value = true
            }
        }
        
        Log.d("CMPController", "load")
        spConsentLib.loadMessage()
    }

    fun dispose() {
        spConsentLib.dispose()
    }

    fun hide() {
        client.removeView {
            spConsentLib.removeView(it)
        }
        isOpen.value = false
    }

    /**
     * Inner, so the callbacks can reach spConsentLib, the flows and the saved scope.
     */
    inner class LocalClient : CMPClient() {
        override fun onReady(view: View) {
            Log.d("CMPController", "onUIReady $consentState")
            spConsentLib.showView(view)
            isOpen.value = true
        }

        /**
         * Launched in the saved scope so the store write can suspend without blocking the library
         * callback.
         */
        override fun onDecision(state: UserStore.Consents.State) {
            coroutineScope.launch {
                userStore.setConsentAll(state)
            }
        }

        override fun onFinished(view: View) {
            spConsentLib.removeView(view)
            isOpen.value = false
        }
        
        override fun onCMPReady() {
            Log.d("CMPController", "CMP initialization complete - ready for ad integration")
            _isReady.value = true
        }
    }
}
