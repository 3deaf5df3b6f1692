/*
 * Builds the route strings used to register and open navigation destinations. Most nested objects
 * pair a route function with an action function. The route function's brace placeholders, such as
 * {id}, form the pattern a destination is registered under. The action function fills the same
 * pattern with concrete numbers. Most arguments travel as path segments. The two search screens
 * use query parameters with declared navArgument defaults and read them back from a back stack
 * entry.
 */
package at.privirio.meltaria.ui.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument

object Destinations {
    const val Home = "home"
    const val Knowledge = "knowledge"
    const val Magazine = "magazine"
    const val Profile = "profile"
    const val Shopping = "shopping"

    const val Onboarding = "onboarding"
    const val Paywall = "paywall"

    const val Subscriptions = "subscriptions"

    object Collection {
        private const val basePath = "collections"
        /**
         * With the default this yields collections/{collection_id}; action(5) gives collections/5.
         */
        fun route(id: String = "{collection_id}") = "$basePath/$id"
        fun action(id: Int) = route(id.toString())
    }

    object Comment {
        const val basePath = "comments"
        fun route(recipe: String = "{id}") = "$basePath/recipe/$recipe"
        fun action(recipe: Int) = route(recipe.toString())
    }

    object CommentReply {
        const val basePath = "comments"
        /**
         * Shares the comments base with Comment, and the extra /reply/ segment keeps the two
         * patterns apart; action(3, 9) gives comments/recipe/3/reply/9.
         */
        fun route(recipe: String = "{id}", comment: String = "{comment_id}") = "$basePath/recipe/$recipe/reply/$comment"
        fun action(recipe: Int, comment: Int) = route(recipe.toString(), comment.toString())
    }

    object Cookbook {
        const val Overview = "cookbook"
        const val Search = "cookbook/search"
        object Category {
            /**
             * Built from Overview, so action(7) yields cookbook/category/7.
             */
            private const val basePath = "$Overview/category"
            fun route(id: String = "{category_id}") = "$basePath/$id"
            fun action(id: Int) = route(id.toString())
        }
    }

    object ExpertTip {
        private const val basePath = "expert-tip"
        fun route(id: String = "{id}") = "$basePath/$id"
        fun action(id: Int) = route(id.toString())
    }

    object ExpertTips {
        private const val basePath = "expert-tips"
        /**
         * The index placeholder is named {id}; action(3) with the default initial index gives
         * expert-tips/item-3/index-0.
         */
        fun route(index: String = "{id}", initialIndex: String = "{initial_index}") = "$basePath/item-$index/index-$initialIndex"
        fun action(index: Int, initialIndex: Int = 0) = route(index.toString(), initialIndex.toString())
    }

    object Infographic {
        private const val basePath = "infographic"
        fun route(id: String = "{id}") = "$basePath/$id"
        fun action(id: Int) = route(id.toString())
    }

    object KnowledgeOverview {
        private const val basePath: String = "knowledge"
        const val ARG: String = "index"
        /**
         * The registered pattern is knowledge/{index}, and action() gives knowledge/0.
         */
        fun route(index: String = "{$ARG}") = "$basePath/$index"
        fun action(index: Int = 0) = route(index.toString())
    }

    object Recipes {
        const val basePath: String = "recipes"
        fun route(id: String = "{id}") = "$basePath/$id"
        fun action(id: Int) = route(id.toString())
        /**
         * Matches only concrete numeric routes because the expression is anchored at both ends:
         * recipes/42 passes, while recipes/{id} or recipes/42/x does not.
         */
        fun isRoute(route: String): Boolean {
            val expression = "^$basePath/(\\d+)$".toRegex()
            return route.matches(expression)
        }
        /**
         * Puts the id, or the {id} placeholder by default, in the last path segment of the
         * deep-link URI.
         */
        fun toDeepLink(id: String = "{id}") = "app://recipes.example/node/$id"
    }

    object Search {
        object Form {
            private const val basePath: String = "search/form"
            /**
             * The default of false lets the screen open when the query parameter is absent.
             */
            val arguments = listOf(
                navArgument(ARG_START_WITH_SUGGESTIONS) {
                    defaultValue = false
                }
            )
            const val ARG_START_WITH_SUGGESTIONS: String = "startWithSuggestions"
            fun route(startWithSuggestions: String = "{$ARG_START_WITH_SUGGESTIONS}") = "$basePath?$ARG_START_WITH_SUGGESTIONS=$startWithSuggestions"
            /**
             * action(true) gives search/form?startWithSuggestions=true.
             */
            fun action(startWithSuggestions: Boolean) = route(
                startWithSuggestions = if (startWithSuggestions) {
                    "true"
                } else {
                    "false"
                }
            )

            /**
             * Returns false when the entry has no arguments bundle or the key is missing.
             */
            fun getStartWithSuggestions(backStackEntry: NavBackStackEntry): Boolean {
                val arguments = backStackEntry.arguments

                return arguments?.getBoolean(ARG_START_WITH_SUGGESTIONS) ?: false

            }
        }

        object Overview {
            private const val basePath: String = "search/overview"
            val arguments = listOf(
                navArgument(ARG_INITIAL_PAGE) {
                    defaultValue = 0
                }
            )
            private const val ARG_INITIAL_PAGE = "initialPage"

            fun route(initialPage: String = "{$ARG_INITIAL_PAGE}") = "$basePath?$ARG_INITIAL_PAGE=$initialPage"
            fun action(initialPage: Int = 0) = route(initialPage.toString())

            /**
             * Returns 0 when the entry carries no arguments; an entry opened via action(2) yields
             * 2.
             */
            fun getInitialPage(backStackEntry: NavBackStackEntry): Int {
                val arguments = backStackEntry.arguments

                return arguments?.getInt(ARG_INITIAL_PAGE) ?: 0
            }
        }
    }

    object Smartbook {
        private const val basePath = "smartbook"
        fun route(id: String = "{id}") = "$basePath/$id"
        fun action(id: Int) = route(id.toString())
    }

    object WeekPlanner {
        private const val basePath = "week-planner"

        object Add {
            private const val basePath = "week-planner/add"
            fun route(id: String = "{id}") = "$basePath/$id"
            fun action(id: Int) = route(id.toString())
        }

        object Move {
            private const val basePath = "week-planner/move"
            /**
             * The day offset comes before the id: action(2, 15) gives week-planner/move/2/15.
             */
            fun route(formerDaysInFuture: String = "{formerDaysInFuture}", id: String = "{id}") = "$basePath/$formerDaysInFuture/$id"
            fun action(formerDaysInFuture: Int, id: Int) = route(formerDaysInFuture.toString(), id.toString())
        }

        /**
         * The placeholder is named {initial_index} although the parameter is a day offset;
         * action(3) gives week-planner/3.
         */
        fun route(daysInTheFuture: String = "{initial_index}") = "$basePath/$daysInTheFuture"
        fun action(daysInTheFuture: Int) = route(daysInTheFuture.toString())
    }
}
