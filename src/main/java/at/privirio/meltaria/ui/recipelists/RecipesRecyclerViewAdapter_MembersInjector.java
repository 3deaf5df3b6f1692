/*
 * Supplies an existing RecipesRecyclerViewAdapter with a Picasso image loader and MeltariaSettings
 * taken from two providers. injectMembers fetches and applies them in a fixed order, Picasso
 * before settings. When setPicasso runs, this call has not yet applied the settings.
 */
package at.privirio.meltaria.ui.recipelists;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import de.meltaria.repository.MeltariaSettings;

import javax.inject.Provider;

public final class RecipesRecyclerViewAdapter_MembersInjector implements MembersInjector<RecipesRecyclerViewAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<MeltariaSettings> settingsProvider;

  public RecipesRecyclerViewAdapter_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<MeltariaSettings> settingsProvider) {
    this.picassoProvider = picassoProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<RecipesRecyclerViewAdapter> create(
      Provider<Picasso> picassoProvider, Provider<MeltariaSettings> settingsProvider) {
    return new RecipesRecyclerViewAdapter_MembersInjector(picassoProvider, settingsProvider);
  }

  @Override
  public void injectMembers(RecipesRecyclerViewAdapter instance) {
    // Each provider is asked again on every call, and this class keeps no value between
    // injections.
    injectPicasso(instance, picassoProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Both go through the adapter's property setters, since its picasso and settings fields are
   * private.
   */
  public static void injectPicasso(RecipesRecyclerViewAdapter instance, Picasso picasso) {
    instance.setPicasso(picasso);
  }

  /**
   * Like injectPicasso, this can be called alone when the caller already holds the settings.
   */
  public static void injectSettings(RecipesRecyclerViewAdapter instance,
      MeltariaSettings settings) {
    instance.setSettings(settings);
  }
}
