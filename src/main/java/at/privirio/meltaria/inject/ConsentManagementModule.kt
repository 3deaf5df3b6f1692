/*
 * Builds the consent-management setup from the app's API flavor. A ConsentManagerConfig with a
 * flavor-specific property is chosen first. That config and the same flavor then feed the consent
 * library's SpConfig builder, which also picks the privacy campaign.
 */
package at.privirio.meltaria.inject

import at.privirio.meltaria.domain.model.AppFlavorApi
import at.privirio.meltaria.domain.model.ConsentManagerConfig

import com.sourcepoint.cmplibrary.creation.config
import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.exposed.SpConfig

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ConsentManagementModule {

    @Provides
    @Singleton
    fun provideConsentManagerConfig(flavor: AppFlavorApi): ConsentManagerConfig {
        // The when has no else branch and covers both flavors, so adding a new AppFlavorApi value
        // requires a branch here.
        return when (flavor) {
            AppFlavorApi.DE -> ConsentManagerConfig(
                propertyId = 8542,
                propertyName = "app.meltaria.de"
            )
            AppFlavorApi.US -> ConsentManagerConfig(
                propertyId = 32339,
                propertyName = "app.meltaria.com"
            )
        }
    }

    @Provides
    @Singleton
    fun provideSPConfig(
        consentManagerConfig: ConsentManagerConfig,
        flavor: AppFlavorApi
    ): SpConfig {
        return config {
            // Neither branch above passes accountId, so its value is whatever ConsentManagerConfig
            // supplies on its own.
            accountId = consentManagerConfig.accountId
            propertyId = consentManagerConfig.propertyId
            propertyName = consentManagerConfig.propertyName
            messLanguage = MessageLanguage.GERMAN
            campaignsEnv = CampaignsEnv.PUBLIC
            // DE gets the GDPR campaign and US gets the CCPA campaign, while the message language
            // set above is the same for both flavors.
            when(flavor){
                AppFlavorApi.DE -> {
                    +CampaignType.GDPR
                }
                AppFlavorApi.US -> {
                    +CampaignType.CCPA
                }
                else -> {

                }
            }

        }
    }
}
