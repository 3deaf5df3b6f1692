package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.domain.model.CurrentUser

/**
 * Maps the current user to its token.
 */
internal object UserTokenMapper : (CurrentUser?) -> String? {

    /**
     * A null user yields a null token instead of throwing.
     */
    override fun invoke(user: CurrentUser?): String? = user?.token
}
