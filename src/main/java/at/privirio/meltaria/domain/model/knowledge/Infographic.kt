/*
 * A single url string; equality and hashing follow that url alone.
 */
package at.privirio.meltaria.domain.model.knowledge

data class Infographic(
    val url: String,
)
