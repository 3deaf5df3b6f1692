/*
 * Chains three singleton bindings from one MeltariaRepository. The repository is built from the
 * application context. Its settings part is exposed as SettingsRepository, and that part's
 * settings object is exposed as MeltariaSettings. Each binding takes the previous one as input, so
 * all three resolve from the same cached repository.
 */
package at.privirio.meltaria.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.meltaria.repository.MeltariaRepository
import de.meltaria.repository.MeltariaSettings
import de.meltaria.repository.parts.SettingsRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun repository(@ApplicationContext context: Context): MeltariaRepository {
        return MeltariaRepository(context)
    }

    @Provides
    @Singleton
    fun settingsRepository(repository: MeltariaRepository): SettingsRepository {
        return repository.settings
    }

    @Provides
    @Singleton
    fun settings(repository: SettingsRepository): MeltariaSettings {
        return repository.settings
    }
}
