/*
 * Marks a Dagger assisted factory that builds RecipeOfTheDayWorker objects through the
 * WorkerAssistedFactory contract.
 */
package at.privirio.meltaria.notifications;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RecipeOfTheDayWorker_AssistedFactory extends WorkerAssistedFactory<RecipeOfTheDayWorker> {
}
