package temporal

/** The units of date arithmetic (days past a due date). */
typealias ChronoUnitHelper = org.threeten.bp.temporal.ChronoUnit
