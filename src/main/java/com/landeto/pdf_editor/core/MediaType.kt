/*
 * Classifies editor targets: fromString matches an enum name ignoring case and returns null for
 * null or unmatched input.
 */
package com.landeto.pdf_editor.core

enum class MediaType {
    CONTENT,
    IMAGE,
    UNKNOWN;

    companion object {
        fun fromString(value: String?): MediaType? {
            values().forEach { type ->
                if (value.equals(type.toString(), true)) {
                    return type
                }
            }
            return null
        }
    }


}

/**
 * Exact, case-sensitive match only: "DIV" or "p" give UNKNOWN.
 */
fun String.toType(): MediaType = when (this) {
    "div" -> MediaType.CONTENT
    "img" -> MediaType.IMAGE
    "span" -> MediaType.CONTENT

    else -> MediaType.UNKNOWN
}
