/*
 * Body sent to comment/report; it holds only a single id field.
 */
package de.meltaria.network.requests

data class CommentReportRequest(val id: Int)
