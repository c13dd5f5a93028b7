/*
 * Converts Time to and from JSON strings for Gson, turning null or blank input into a null Time.
 */
package hu.renvolio.android.data.network.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import hu.renvolio.android.domain.model.Time

/**
 * Times of day on the wire in the OData v2 duration form "PT10H30M00S"; "10:30:00" is read too.
 */
class TimeAdapter : TypeAdapter<Time>() {

    /**
     * Each part is padded to two digits, so Time(9, 5) writes as "PT09H05M00S".
     */
    override fun write(out: JsonWriter, value: Time?) {
        if (value == null) out.nullValue()
        else out.value(String.format("PT%02dH%02dM%02dS", value.hours, value.minutes, value.seconds))
    }

    override fun read(reader: JsonReader): Time? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val text = reader.nextString().trim()
        if (text.isEmpty()) return null
        // Unmatched optional groups come back as empty strings and drop(1) removes the whole
        // match, so "PT10H" gives ["10", "", ""] and becomes Time(10, 0, 0); a bare "PT" reads as
        // midnight.
        val parts = if (text.startsWith("PT")) {
            Regex("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?").matchEntire(text)?.groupValues?.drop(1)
        } else {
            // "10:30" splits into two parts, and the missing seconds default to 0; a part that is
            // not a number makes toInt throw.
            text.split(':')
        } ?: throw IllegalArgumentException("Not a time: $text")
        fun part(i: Int) = parts.getOrNull(i)?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
        return Time(part(0), part(1), part(2))
    }
}
