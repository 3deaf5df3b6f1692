/*
 * Singleton bindings for Firebase Crashlytics, Firebase Analytics and the application Context, so
 * singleton-scoped consumers can inject them directly.
 */
package at.privirio.meltaria.di.module

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object BaseModule {

    @Provides
    @Singleton
    fun providesCrashlytics() = FirebaseCrashlytics.getInstance()

    @Provides
    @Singleton
    fun providesAnalytics(@ApplicationContext context: Context) = FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    fun providesContext(@ApplicationContext context: Context) = context


}
