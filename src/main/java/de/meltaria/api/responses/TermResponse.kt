/*
 * Holds a term id and a filter; count reads -1 when it is not given.
 */
package de.meltaria.api.responses

class TermResponse (
    val tid: String,
    val count: Int = -1,
    val filter: String
)
