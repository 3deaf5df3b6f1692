/*
 * Implements the worker assisted factory by forwarding the Context and WorkerParameters supplied
 * at creation time to a RecipeOfTheDayWorker_Factory, which adds the injected dependencies.
 */
package at.privirio.meltaria.notifications;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RecipeOfTheDayWorker_AssistedFactory_Impl implements RecipeOfTheDayWorker_AssistedFactory {
  private final RecipeOfTheDayWorker_Factory delegateFactory;

  RecipeOfTheDayWorker_AssistedFactory_Impl(RecipeOfTheDayWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecipeOfTheDayWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one impl in an InstanceFactory, so every get on the returned Provider yields that same
   * factory object.
   */
  public static Provider<RecipeOfTheDayWorker_AssistedFactory> create(
      RecipeOfTheDayWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RecipeOfTheDayWorker_AssistedFactory_Impl(delegateFactory));
  }
}
