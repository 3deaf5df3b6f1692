/*
 * Assembles GetCurrentSubscriptionsUseCase from four collaborators: a UserRepository, a
 * PlaySubscriptionManager, a GetCurrentUserUseCase and a PremiumOverwriteUseCase. The factory
 * stores one provider for each and, on every get(), asks all four for an instance and passes them
 * to newInstance in that fixed order. Nothing is cached, so each get() yields a new use case, and
 * whether the collaborators are shared is up to each provider.
 */
package at.privirio.meltaria.domain.usecase.auth;

import at.privirio.meltaria.data.billing.PlaySubscriptionManager;
import at.privirio.meltaria.domain.repository.UserRepository;
import at.privirio.meltaria.domain.usecase.secret_settings.PremiumOverwriteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentSubscriptionsUseCase_Factory implements Factory<GetCurrentSubscriptionsUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<PlaySubscriptionManager> playSubscriptionManagerProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<PremiumOverwriteUseCase> premiumOverwriteUseCaseProvider;

  /**
   * Providers are only stored here, not called, so constructing the factory creates none of the
   * dependencies yet.
   */
  public GetCurrentSubscriptionsUseCase_Factory(
      Provider<UserRepository> repositoryProvider,
      Provider<PlaySubscriptionManager> playSubscriptionManagerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<PremiumOverwriteUseCase> premiumOverwriteUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.playSubscriptionManagerProvider = playSubscriptionManagerProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.premiumOverwriteUseCaseProvider = premiumOverwriteUseCaseProvider;
  }

  @Override
  public GetCurrentSubscriptionsUseCase get() {
    // The four provider calls are evaluated left to right; if any of them throws, no use case is
    // built.
    return newInstance(repositoryProvider.get(), playSubscriptionManagerProvider.get(), getCurrentUserUseCaseProvider.get(), premiumOverwriteUseCaseProvider.get());
  }

  public static GetCurrentSubscriptionsUseCase_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<PlaySubscriptionManager> playSubscriptionManagerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<PremiumOverwriteUseCase> premiumOverwriteUseCaseProvider) {
    return new GetCurrentSubscriptionsUseCase_Factory(repositoryProvider, playSubscriptionManagerProvider, getCurrentUserUseCaseProvider, premiumOverwriteUseCaseProvider);
  }

  /**
   * Arguments go straight to the GetCurrentSubscriptionsUseCase constructor in the same order they
   * are declared here, bypassing the providers.
   */
  public static GetCurrentSubscriptionsUseCase newInstance(UserRepository repository,
      PlaySubscriptionManager playSubscriptionManager, GetCurrentUserUseCase gcuuc,
      PremiumOverwriteUseCase pouc) {
    return new GetCurrentSubscriptionsUseCase(repository, playSubscriptionManager, gcuuc, pouc);
  }
}
