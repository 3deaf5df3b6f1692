package at.privirio.meltaria;

/**
 * Implemented by SingletonC. Calling this injects the application's fields from the application
 * component.
 */
public interface MeltaRiaApplication_GeneratedInjector {
  void injectMeltaRiaApplication(MeltaRiaApplication meltaRiaApplication);
}
