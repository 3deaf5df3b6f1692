/*
 * Declares one method accepting a Splash, the entry point for its member injection.
 */
package at.privirio.meltaria.ui;

public interface Splash_GeneratedInjector {
  void injectSplash(Splash splash);
}
