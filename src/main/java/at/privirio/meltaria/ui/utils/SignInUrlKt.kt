/*
 * Reads the value of the first query parameter from a URL with the meltaria userLogin prefix, and
 * returns null for any other string.
 */
package at.privirio.meltaria.ui.utils

fun String.asSignInResponse(): SignInResponse? {
    if (!startsWith("meltaria://userLogin?userToken="))
        return null

    // Because of limit = 2, any '=' inside the token is kept, so userToken=a=b gives a=b.
    val token = split("?").getOrNull(1)?.split("&")?.getOrNull(0)?.split("=", limit = 2)?.getOrNull(1) ?: return null
    return SignInResponse(token)
}
