/*
 * Supplies an existing HamburgerClickListener with its MeltariaSettings and FirebaseAnalytics by
 * assigning values from two providers straight to the listener's fields. injectMembers queries
 * both providers on every call, settings first and analytics second. The static helpers each set
 * one field from a value the caller passes.
 */
package at.privirio.meltaria.ui.hamburger;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaSettings;

import javax.inject.Provider;

public final class HamburgerClickListener_MembersInjector implements MembersInjector<HamburgerClickListener> {
  private final Provider<MeltariaSettings> settingsProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public HamburgerClickListener_MembersInjector(Provider<MeltariaSettings> settingsProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HamburgerClickListener> create(
      Provider<MeltariaSettings> settingsProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new HamburgerClickListener_MembersInjector(settingsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(HamburgerClickListener instance) {
    injectSettings(instance, settingsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectSettings(HamburgerClickListener instance,
      MeltariaSettings settings) {
    instance.settings = settings;
  }

  public static void injectAnalytics(HamburgerClickListener instance,
      FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }
}
