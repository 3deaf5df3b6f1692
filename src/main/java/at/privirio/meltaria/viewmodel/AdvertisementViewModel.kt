/*
 * Reads the repository's settings object once, at construction, and exposes it. Reassigning repo
 * later does not change settings.
 */
package at.privirio.meltaria.viewmodel

import androidx.lifecycle.ViewModel
import de.meltaria.repository.MeltariaRepository
import de.meltaria.repository.MeltariaSettings
import javax.inject.Inject

class AdvertisementViewModel @Inject constructor(
    @JvmField var repo: MeltariaRepository
) : ViewModel() {
    val settings: MeltariaSettings = repo.settings.settings
}
