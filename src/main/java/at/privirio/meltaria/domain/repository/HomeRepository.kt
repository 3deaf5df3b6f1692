/*
 * Declares the home UserInterface as a watched Flow, a one-shot suspend read and a suspend update.
 */
package at.privirio.meltaria.domain.repository

import at.privirio.meltaria.domain.model.sdui.UserInterface

import kotlinx.coroutines.flow.Flow

interface HomeRepository {

    fun home(): Flow<UserInterface>

    suspend fun getHome(): UserInterface

    suspend fun update()
}
