/*
 * Provides the fixed catalog of subscription products as a singleton read-only list: one monthly
 * PUR entry, one monthly PREMIUM entry and one yearly PREMIUM entry, in that order.
 */
package at.privirio.meltaria.inject

import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object PlayStoreModule {

    @Singleton
    @Provides
    fun provideSubscriptionProducts(): List<SubscriptionProduct> {
        // Each ID string is passed verbatim into SubscriptionProduct.
        return listOf(
            SubscriptionProduct("android_pur_abo_monthly", SubscriptionProduct.Type.PUR, SubscriptionProduct.Period.MONTHLY),
            SubscriptionProduct("android_premium_abo_monthly", SubscriptionProduct.Type.PREMIUM, SubscriptionProduct.Period.MONTHLY),
            SubscriptionProduct("android_premium_abo_yearly", SubscriptionProduct.Type.PREMIUM, SubscriptionProduct.Period.YEARLY),
        )
    }

}
