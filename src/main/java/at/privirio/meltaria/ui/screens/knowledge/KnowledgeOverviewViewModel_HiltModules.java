/*
 * Adds KnowledgeOverviewViewModel to two Dagger map multibindings keyed lazily by its class.
 * KeyModule puts a true marker into a Boolean map, and BindsModule exposes the view model as a
 * ViewModel entry under that same class key.
 */
package at.privirio.meltaria.ui.screens.knowledge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KnowledgeOverviewViewModel_HiltModules {
  private KnowledgeOverviewViewModel_HiltModules() {}

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(KnowledgeOverviewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(KnowledgeOverviewViewModel.class)
    public abstract ViewModel binds(KnowledgeOverviewViewModel vm);
  }
}
