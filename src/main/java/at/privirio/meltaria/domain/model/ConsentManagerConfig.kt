/*
 * Consent manager settings, where propertyId and propertyName must always be given.
 */
package at.privirio.meltaria.domain.model

data class ConsentManagerConfig(
    val accountId: Int = 0,
    val pmId: String = "PRIVACY_MANAGER_ID",
    val propertyId: Int,
    val propertyName: String,
)
