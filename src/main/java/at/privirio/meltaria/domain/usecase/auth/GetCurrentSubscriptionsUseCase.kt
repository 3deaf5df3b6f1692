/*
 * Merges five sources into one flow of current subscriptions: the signed-in user, the repository
 * subscriptions, the store purchases, the store products and a premium overwrite flag. The combine
 * emits only after each of the five sources has emitted once. After that it recomputes whenever
 * any of them emits. The overwrite flag takes priority over a missing user.
 */
package at.privirio.meltaria.domain.usecase.auth

import at.privirio.meltaria.data.billing.PlaySubscriptionManager
import at.privirio.meltaria.domain.model.CurrentSubscriptions
import at.privirio.meltaria.domain.model.subscription.Subscription
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct
import at.privirio.meltaria.domain.repository.UserRepository
import at.privirio.meltaria.domain.usecase.secret_settings.PremiumOverwriteUseCase
import at.privirio.meltaria.mapping.toSubscription

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.combine

@Singleton
class GetCurrentSubscriptionsUseCase @Inject constructor(
    repository: UserRepository,
    playSubscriptionManager: PlaySubscriptionManager,
    getCurrentUserUseCase: GetCurrentUserUseCase,
    premiumOverwriteUseCase: PremiumOverwriteUseCase,
    ) {
    private val combination = combine(
        getCurrentUserUseCase.flow(),
        repository.currentSubscriptions(),
        playSubscriptionManager.subscriptions,
        playSubscriptionManager.products,
        premiumOverwriteUseCase.value
    ) { user, subscriptions, playSubscriptions, products, premiumOverwritten ->

        // if premium is overwritten return all possible subscriptions
        if (premiumOverwritten) return@combine CurrentSubscriptions(
            listOf(
                Subscription(
                    SubscriptionProduct.Type.PUR
                ), Subscription(
                    SubscriptionProduct.Type.PREMIUM
                )
            )
        )

        // if no user exists there is for sure no subscription
        if (user == null) return@combine CurrentSubscriptions()

        // Store purchases come first and repository subscriptions are appended after them;
        // matching entries are not merged, so one product can appear twice.
        return@combine CurrentSubscriptions(playSubscriptions.mapNotNull {
            // Looks up the purchased product by id, giving null when the product list has no
            // match; mapNotNull then drops any purchase whose toSubscription result is null.
            val product = products.firstOrNull { product ->
                product.id == it.productId
            }
            it.toSubscription(product)
        } + subscriptions.subscriptions)
    }

    fun flow() = combination
}
