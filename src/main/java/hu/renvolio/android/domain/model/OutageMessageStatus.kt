/*
 * The states an outage notice can have, including UNKNOWN.
 */
package hu.renvolio.android.domain.model

enum class OutageMessageStatus {
    NEW, MODIFIED, DELETED, UNKNOWN
}
