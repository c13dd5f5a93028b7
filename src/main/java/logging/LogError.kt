package logging

/** Logs the exception through the app's logger. */
fun Throwable.logError() = Logger.e(this)
