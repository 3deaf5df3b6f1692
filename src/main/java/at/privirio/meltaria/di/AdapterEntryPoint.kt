/*
 * A Hilt entry point that exposes the singleton settings, Picasso and FirebaseAnalytics instances
 * to code that cannot receive them by constructor or field injection.
 */
package at.privirio.meltaria.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.meltaria.repository.MeltariaSettings

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AdapterEntryPoint {

    fun settings() : MeltariaSettings

    fun picasso() : Picasso

    fun analytics() : FirebaseAnalytics
}
