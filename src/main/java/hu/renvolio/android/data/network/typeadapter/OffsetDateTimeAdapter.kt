package hu.renvolio.android.data.network.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/**
 * Dates on the wire: ISO-8601 with offset ("2024-03-01T00:00:00Z"), or the OData v2 form
 * "/Date(<epoch millis>)/". An empty string or null reads as null. Dates are written as ISO-8601.
 */
class OffsetDateTimeAdapter : TypeAdapter<OffsetDateTime>() {

    override fun write(out: JsonWriter, value: OffsetDateTime?) {
        if (value == null) out.nullValue() else out.value(value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }

    override fun read(reader: JsonReader): OffsetDateTime? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val text = reader.nextString().trim()
        return when {
            text.isEmpty() -> null
            text.startsWith("/Date(") -> {
                val millis = text.removePrefix("/Date(").takeWhile { it.isDigit() || it == '-' }.toLong()
                OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC)
            }
            else -> OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }
    }
}
