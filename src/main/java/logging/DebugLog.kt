package logging

/** The analytics event log lines of the billing screens. */
object DebugLog {
    fun d(message: String) = Logger.d(message)
}
