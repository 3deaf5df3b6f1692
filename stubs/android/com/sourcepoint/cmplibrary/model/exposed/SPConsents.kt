// Stand-in for Sourcepoint's cmplibrary (not served), written from the app's calls: the consents reported
// to SpClient.onConsentReady and onSpFinished.
package com.sourcepoint.cmplibrary.model.exposed

/**
 * gdpr is null when the property runs no GDPR campaign.
 */
data class SPConsents(val gdpr: SPGDPRConsent? = null)

data class SPGDPRConsent(val consent: GDPRConsent)

/**
 * grants maps each vendor id to whether it is granted and to its purposes' grants.
 */
data class GDPRConsent(val grants: Map<String, GDPRPurposeGrants> = emptyMap())

/**
 * A vendor is granted only when every purpose it needs is granted.
 */
data class GDPRPurposeGrants(
    val granted: Boolean = false,
    val purposeGrants: Map<String, Boolean> = emptyMap()
)
