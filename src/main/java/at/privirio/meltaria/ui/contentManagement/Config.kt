/*
 * Supplies the account, property and pmId values that the consent library builder reads.
 */
package at.privirio.meltaria.ui.contentManagement

object Config {
    val accountId: Int = 0
    val propertyName: String = "app.recipes.example"
    val propertyId: Int = 0
    val pmId: String = "YOUR_PM_ID"
}
