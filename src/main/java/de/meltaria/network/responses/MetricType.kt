package de.meltaria.network.responses

/**
 * Element types as the server sends them in UserInterfaceResponse.BlockElement.type, which stays a
 * plain string so that unknown types still parse.
 */
object MetricType {
    const val TEXT = "text"
}
