/*
 * Names a user, with an optional image that defaults to null.
 */
package at.privirio.meltaria.domain.model.recipe

data class User(
  val name: String,
  val image: Image? = null
)
