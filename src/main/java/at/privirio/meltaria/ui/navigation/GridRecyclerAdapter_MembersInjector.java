/*
 * Injects a Picasso instance into an existing GridRecyclerAdapter, taking it from the stored
 * provider each time injectMembers runs.
 */
package at.privirio.meltaria.ui.navigation;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridRecyclerAdapter_MembersInjector implements MembersInjector<GridRecyclerAdapter> {
  private final Provider<Picasso> picassoProvider;

  public GridRecyclerAdapter_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<GridRecyclerAdapter> create(Provider<Picasso> picassoProvider) {
    return new GridRecyclerAdapter_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(GridRecyclerAdapter instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Uses setPicasso instead of a field write, so the adapter's setter decides what is done with
   * the value.
   */
  public static void injectPicasso(GridRecyclerAdapter instance, Picasso picasso) {
    instance.setPicasso(picasso);
  }
}
