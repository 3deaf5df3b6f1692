/*
 * Supplies the MeltariaRepository to Dagger by passing the Context from its provider to
 * RepositoryModule's repository method.
 */
package at.privirio.meltaria.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltaria.repository.MeltariaRepository;

import javax.inject.Provider;

public final class RepositoryModule_RepositoryFactory implements Factory<MeltariaRepository> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_RepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MeltariaRepository get() {
    // Every get asks for the Context again and calls the module method anew. The factory keeps no
    // repository of its own.
    return repository(contextProvider.get());
  }

  public static RepositoryModule_RepositoryFactory create(Provider<Context> contextProvider) {
    return new RepositoryModule_RepositoryFactory(contextProvider);
  }

  public static MeltariaRepository repository(Context context) {
    // A null repository from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.repository(context));
  }
}
