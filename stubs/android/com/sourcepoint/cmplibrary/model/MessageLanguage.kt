// Stand-in for Sourcepoint's cmplibrary (not served), written from the app's calls: the language the
// message is requested in.
package com.sourcepoint.cmplibrary.model

enum class MessageLanguage(val value: String) {
    ENGLISH("EN"),
    GERMAN("DE")
}
