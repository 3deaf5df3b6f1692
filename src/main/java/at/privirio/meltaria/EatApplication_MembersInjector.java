/*
 * Fills EatApplication's workerFactory field: injectMembers pulls a HiltWorkerFactory from the
 * stored provider and hands it to the static setter.
 */
package at.privirio.meltaria;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EatApplication_MembersInjector implements MembersInjector<EatApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public EatApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<EatApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new EatApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(EatApplication instance) {
    // The provider is consulted on each call, so every injection gets whatever instance it yields
    // at that moment.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(EatApplication instance,
      HiltWorkerFactory workerFactory) {
    // A direct field write, so workerFactory must be visible to this class within the same
    // package.
    instance.workerFactory = workerFactory;
  }
}
