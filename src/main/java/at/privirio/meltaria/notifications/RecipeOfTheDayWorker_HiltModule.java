/*
 * Registers the worker's assisted factory in a Dagger map of WorkerAssistedFactory entries, keyed
 * by the worker's fully qualified class name string.
 */
package at.privirio.meltaria.notifications;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RecipeOfTheDayWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("at.privirio.meltaria.notifications.RecipeOfTheDayWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RecipeOfTheDayWorker_AssistedFactory factory);
}
