/*
 * Body shared by the myCookbook add and remove calls, holding only one id.
 */
package de.meltaria.network.requests

data class MyCookbookModifyRequest(val id: Int)
