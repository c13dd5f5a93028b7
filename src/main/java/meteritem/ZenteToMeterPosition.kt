package meteritem

/** Place of a meter row in its group; the row models keep it as ordinal + 1 (1 first … 4 single). */
enum class ZenteToMeterPosition {
    FIRST, MIDDLE, LAST, SINGLE
}
