package at.privirio.meltaria.ui.utils

fun String.asLinkable(): Linkable {
    if (!startsWith("meltaria://")) {
        return Linkable.Other(this)
    }

    val splits = replace("meltaria://", "").split("/")
    if (splits.size != 2) return Linkable.Other(this)

    val subject = splits[0]
    val id = splits.getOrNull(1)?.toIntOrNull() ?: return Linkable.Other(this)
    return when (subject) {
        "smartbook" -> Linkable.Smartbook(id)
        "recipe" -> Linkable.Recipe(id)
        "weekplanner" -> Linkable.Weekplanner
        "paywall" -> Linkable.Paywall
        "infographic" -> Linkable.Infographic(id)
        "recipeCollection" -> Linkable.RecipeCollection(id)
        "knowledge" -> Linkable.Knowledge(id)
        else -> Linkable.Other(this)
    }
}
