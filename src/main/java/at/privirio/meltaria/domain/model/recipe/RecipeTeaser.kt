/*
 * Summarizes one recipe for listing, with image, link, nutrition, preparation time and rating.
 */
package at.privirio.meltaria.domain.model.recipe

/**
 * The three flags default to false; partnerLogo is the only nullable field.
 */
data class RecipeTeaser(
  val id: Int,
  val healthScore: Int,
  val image: Image,
  val isAdvertisement: Boolean = false,
  val isExclusive: Boolean = false,
  val isPremium: Boolean = false,
  val kicker: String,
  val link: Link,
  val nutritionalValues: List<NutritionalValue>,
  val preparationTimeInMinutes: Int,
  val rating: Rating,
  val subtitle: String,
  val title: String,
  val type: String,
  val url: String,
  val partnerLogo: Image?
)
