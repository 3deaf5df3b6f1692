/*
 * Fills the dependency fields of a MainActivity instance from a set of Dagger Provider objects.
 * The class keeps one provider per field, and injectMembers asks each provider for a value and
 * hands it to a matching static setter that writes the field directly. Providers are only stored
 * at construction. Values are fetched each time injectMembers runs, so the activity must exist
 * before injection and its fields stay unset until then.
 */
package at.privirio.meltaria;

import at.privirio.meltaria.data.cmp.CMPController;
import at.privirio.meltaria.domain.usecase.GetMeltaRiaUrlsUseCase;
import at.privirio.meltaria.domain.usecase.OnboardingUseCase;
import at.privirio.meltaria.domain.usecase.RecipeOfTheDayDialogUseCase;
import at.privirio.meltaria.domain.usecase.UserSessionCountUseCase;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentSubscriptionsUseCase;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase;
import at.privirio.meltaria.domain.usecase.secret_settings.FeaturesUseCase;
import at.privirio.meltaria.lifecycle.BillingLifecycle;
import at.privirio.meltaria.lifecycle.CMPLifecycle;
import at.privirio.meltaria.lifecycle.FetchDataLifecycle;
import at.privirio.meltaria.lifecycle.NotificationsLifecycle;
import at.privirio.meltaria.lifecycle.StartUpLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for MainActivity. It writes fields on an activity
 * that has already been built rather than building the activity itself.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider field is final and is set once in the constructor. Its get method is called once
   * for every injectMembers call, not at construction time.
   */
  private final Provider<StartUpLifecycle> startUpLifecycleProvider;

  private final Provider<BillingLifecycle> billingLifecycleProvider;

  private final Provider<FetchDataLifecycle> fetchDataLifecycleProvider;

  private final Provider<NotificationsLifecycle> notificationsLifecycleProvider;

  private final Provider<UserSessionCountUseCase> userSessionCountUseCaseProvider;

  private final Provider<RecipeOfTheDayDialogUseCase> recipeOfTheDayDialogUseCaseProvider;

  private final Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsUseCaseProvider;

  private final Provider<CMPController> cmpControllerProvider;

  private final Provider<CMPLifecycle> cmpLifecycleProvider;

  private final Provider<FeaturesUseCase> featuresUseCaseProvider;

  private final Provider<OnboardingUseCase> onboardingUseCaseProvider;

  /**
   * Only stores the thirteen providers and calls get on none of them. Building an injector
   * therefore resolves no dependencies and cannot fail on a provider that would throw.
   */
  public MainActivity_MembersInjector(Provider<StartUpLifecycle> startUpLifecycleProvider,
      Provider<BillingLifecycle> billingLifecycleProvider,
      Provider<FetchDataLifecycle> fetchDataLifecycleProvider,
      Provider<NotificationsLifecycle> notificationsLifecycleProvider,
      Provider<UserSessionCountUseCase> userSessionCountUseCaseProvider,
      Provider<RecipeOfTheDayDialogUseCase> recipeOfTheDayDialogUseCaseProvider,
      Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsUseCaseProvider,
      Provider<CMPController> cmpControllerProvider, Provider<CMPLifecycle> cmpLifecycleProvider,
      Provider<FeaturesUseCase> featuresUseCaseProvider,
      Provider<OnboardingUseCase> onboardingUseCaseProvider) {
    this.startUpLifecycleProvider = startUpLifecycleProvider;
    this.billingLifecycleProvider = billingLifecycleProvider;
    this.fetchDataLifecycleProvider = fetchDataLifecycleProvider;
    this.notificationsLifecycleProvider = notificationsLifecycleProvider;
    this.userSessionCountUseCaseProvider = userSessionCountUseCaseProvider;
    this.recipeOfTheDayDialogUseCaseProvider = recipeOfTheDayDialogUseCaseProvider;
    this.getMeltaRiaUrlsUseCaseProvider = getMeltaRiaUrlsUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getCurrentSubscriptionsUseCaseProvider = getCurrentSubscriptionsUseCaseProvider;
    this.cmpControllerProvider = cmpControllerProvider;
    this.cmpLifecycleProvider = cmpLifecycleProvider;
    this.featuresUseCaseProvider = featuresUseCaseProvider;
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
  }

  /**
   * Static factory that forwards its arguments in the same order to the constructor. Every
   * parameter has a different generic Provider type, so passing two arguments in the wrong order
   * fails to compile instead of crossing wires at run time.
   */
  public static MembersInjector<MainActivity> create(
      Provider<StartUpLifecycle> startUpLifecycleProvider,
      Provider<BillingLifecycle> billingLifecycleProvider,
      Provider<FetchDataLifecycle> fetchDataLifecycleProvider,
      Provider<NotificationsLifecycle> notificationsLifecycleProvider,
      Provider<UserSessionCountUseCase> userSessionCountUseCaseProvider,
      Provider<RecipeOfTheDayDialogUseCase> recipeOfTheDayDialogUseCaseProvider,
      Provider<GetMeltaRiaUrlsUseCase> getMeltaRiaUrlsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsUseCaseProvider,
      Provider<CMPController> cmpControllerProvider, Provider<CMPLifecycle> cmpLifecycleProvider,
      Provider<FeaturesUseCase> featuresUseCaseProvider,
      Provider<OnboardingUseCase> onboardingUseCaseProvider) {
    return new MainActivity_MembersInjector(startUpLifecycleProvider, billingLifecycleProvider, fetchDataLifecycleProvider, notificationsLifecycleProvider, userSessionCountUseCaseProvider, recipeOfTheDayDialogUseCaseProvider, getMeltaRiaUrlsUseCaseProvider, getCurrentUserUseCaseProvider, getCurrentSubscriptionsUseCaseProvider, cmpControllerProvider, cmpLifecycleProvider, featuresUseCaseProvider, onboardingUseCaseProvider);
  }

  /**
   * Resolves and assigns the dependencies one at a time, in the order written below. If a
   * provider's get throws, the fields assigned before it keep their values and the ones after it
   * stay untouched. Calling this a second time on the same activity calls every provider again and
   * overwrites each field with what it returns.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The startup lifecycle is fetched and assigned before every other dependency, and the
    // onboarding use case comes last.
    injectStartUpLifecycle(instance, startUpLifecycleProvider.get());
    injectBillingLifecycle(instance, billingLifecycleProvider.get());
    injectFetchDataLifecycle(instance, fetchDataLifecycleProvider.get());
    injectNotificationsLifecycle(instance, notificationsLifecycleProvider.get());
    injectUserSessionCountUseCase(instance, userSessionCountUseCaseProvider.get());
    injectRecipeOfTheDayDialogUseCase(instance, recipeOfTheDayDialogUseCaseProvider.get());
    injectGetMeltaRiaUrlsUseCase(instance, getMeltaRiaUrlsUseCaseProvider.get());
    injectGetCurrentUserUseCase(instance, getCurrentUserUseCaseProvider.get());
    injectGetCurrentSubscriptionsUseCase(instance, getCurrentSubscriptionsUseCaseProvider.get());
    injectCmpController(instance, cmpControllerProvider.get());
    injectCmpLifecycle(instance, cmpLifecycleProvider.get());
    injectFeaturesUseCase(instance, featuresUseCaseProvider.get());
    injectOnboardingUseCase(instance, onboardingUseCaseProvider.get());
  }

  /**
   * Each static setter assigns its argument straight to a field of the same name on MainActivity,
   * with no null check. Because the write is direct, those fields must stay reachable from this
   * package. Making one private or renaming it would break these setters.
   */
  public static void injectStartUpLifecycle(MainActivity instance,
      StartUpLifecycle startUpLifecycle) {
    instance.startUpLifecycle = startUpLifecycle;
  }

  /**
   * Being public and static, any single setter can be called without an injector, for example to
   * give one field a test double while leaving the others as they are.
   */
  public static void injectBillingLifecycle(MainActivity instance,
      BillingLifecycle billingLifecycle) {
    instance.billingLifecycle = billingLifecycle;
  }

  public static void injectFetchDataLifecycle(MainActivity instance,
      FetchDataLifecycle fetchDataLifecycle) {
    instance.fetchDataLifecycle = fetchDataLifecycle;
  }

  public static void injectNotificationsLifecycle(MainActivity instance,
      NotificationsLifecycle notificationsLifecycle) {
    instance.notificationsLifecycle = notificationsLifecycle;
  }

  public static void injectUserSessionCountUseCase(MainActivity instance,
      UserSessionCountUseCase userSessionCountUseCase) {
    instance.userSessionCountUseCase = userSessionCountUseCase;
  }

  public static void injectRecipeOfTheDayDialogUseCase(MainActivity instance,
      RecipeOfTheDayDialogUseCase recipeOfTheDayDialogUseCase) {
    instance.recipeOfTheDayDialogUseCase = recipeOfTheDayDialogUseCase;
  }

  public static void injectGetMeltaRiaUrlsUseCase(MainActivity instance,
      GetMeltaRiaUrlsUseCase getMeltaRiaUrlsUseCase) {
    instance.getMeltaRiaUrlsUseCase = getMeltaRiaUrlsUseCase;
  }

  public static void injectGetCurrentUserUseCase(MainActivity instance,
      GetCurrentUserUseCase getCurrentUserUseCase) {
    instance.getCurrentUserUseCase = getCurrentUserUseCase;
  }

  public static void injectGetCurrentSubscriptionsUseCase(MainActivity instance,
      GetCurrentSubscriptionsUseCase getCurrentSubscriptionsUseCase) {
    instance.getCurrentSubscriptionsUseCase = getCurrentSubscriptionsUseCase;
  }

  /**
   * The CMP controller and the CMP lifecycle are separate fields, each filled from its own
   * provider. injectMembers sets the controller first, then the lifecycle.
   */
  public static void injectCmpController(MainActivity instance, CMPController cmpController) {
    instance.cmpController = cmpController;
  }

  public static void injectCmpLifecycle(MainActivity instance, CMPLifecycle cmpLifecycle) {
    instance.cmpLifecycle = cmpLifecycle;
  }

  /**
   * Like the other setters, this one replaces whatever value the field held before. Calling it
   * after injectMembers swaps in the new object for later code that reads the field.
   */
  public static void injectFeaturesUseCase(MainActivity instance,
      FeaturesUseCase featuresUseCase) {
    instance.featuresUseCase = featuresUseCase;
  }

  /**
   * Last setter, called at the end of injectMembers. When injectMembers returns without an
   * exception, all thirteen fields, this one included, hold what their providers returned.
   */
  public static void injectOnboardingUseCase(MainActivity instance,
      OnboardingUseCase onboardingUseCase) {
    instance.onboardingUseCase = onboardingUseCase;
  }
}
