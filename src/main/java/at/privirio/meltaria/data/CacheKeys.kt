package at.privirio.meltaria.data

import at.privirio.meltaria.domain.model.search.SearchQuery

/**
 * Keys of the entries in MeltaRiaCache. User-specific keys contain the email, so every user has
 * entries of their own.
 */
object CacheKeys {
    fun recipeCollection(id: Int) = "recipe-collection:($id)"

    fun recipeNotes(email: String, recipeId: Int) = "recipe-notes:($email,$recipeId)"

    fun recipeRatings(email: String, recipeId: Int) = "recipe-ratings:($email,$recipeId)"

    fun myCookbookRecipeIds(email: String) = "my-cookbook-ids:($email)"

    fun myCookbookOverview(email: String) = "my-cookbook-overview:($email)"

    fun myCookbookByCategory(email: String, categoryId: String) = "my-cookbook-category:($email,$categoryId)"

    fun myCookbookSearch(email: String, query: String) = "my-cookbook-search:($email,$query)"

    /**
     * The week planner keys all contain "week-planner", so they can be found with a LIKE query.
     */
    fun weekPlanner(email: String, date: String) = "week-planner:($email,$date)"

    fun smartbook(id: Int) = "smartbook:($id)"

    fun infographic(id: Int) = "infographic:($id)"

    fun expertTip(id: Int) = "expert-tip:($id)"

    /**
     * Facets and values keep their order, so the same query gives the same key.
     */
    fun searchPreload(query: SearchQuery) =
        "search-preload:(${query.sortBy};${query.facets.joinToString(";") { "${it.facet}=${it.values.joinToString(",")}" }})"
}
