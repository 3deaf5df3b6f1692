/*
 * Lets the activity-level component inject dependencies into a MainActivity instance.
 */
package at.privirio.meltaria;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
