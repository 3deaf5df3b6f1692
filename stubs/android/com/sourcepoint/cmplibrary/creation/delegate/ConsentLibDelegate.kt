// Stand-in for Sourcepoint's cmplibrary (not served), written from the app's calls: the property delegate
// spConsentLibLazy { activity = ...; spClient = ...; spConfig = ... }, which builds the library on
// first use.
package com.sourcepoint.cmplibrary.creation.delegate

import android.app.Activity
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.SpConsentLibImpl
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SpCmpBuilder {
    var activity: Activity? = null
    var spClient: SpClient? = null
    var spConfig: SpConfig? = null

    fun build(): SpConsentLib = SpConsentLibImpl(
        activity = checkNotNull(activity) { "spConsentLibLazy needs an activity" },
        spClient = checkNotNull(spClient) { "spConsentLibLazy needs an spClient" },
        spConfig = checkNotNull(spConfig) { "spConsentLibLazy needs an spConfig" }
    )
}

class ConsentLibDelegate(private val dsl: SpCmpBuilder.() -> Unit) : ReadOnlyProperty<Any?, SpConsentLib> {
    private val lib by lazy { SpCmpBuilder().apply(dsl).build() }

    override fun getValue(thisRef: Any?, property: KProperty<*>): SpConsentLib = lib
}

fun spConsentLibLazy(dsl: SpCmpBuilder.() -> Unit): ConsentLibDelegate = ConsentLibDelegate(dsl)
