package util

/**
 * Premise ids from the different service answers name the same premise when they match apart from
 * surrounding blanks and letter case.
 */
infix fun String.sameAs(other: String): Boolean = trim().equals(other.trim(), ignoreCase = true)
