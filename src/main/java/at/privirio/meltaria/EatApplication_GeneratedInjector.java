package at.privirio.meltaria;

/** Entry point that triggers member injection of {@link EatApplication}. */
public interface EatApplication_GeneratedInjector {
  /**
   * SingletonC implements this interface, so the application is injected from the root component.
   */
  void injectEatApplication(EatApplication eatApplication);
}
