package hu.renvolio.android.data.network.typeadapter

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.reflect.KClass

/**
 * Writes a value of a sealed class as {"type": <subclass name>, "value": <its fields>} and reads it
 * back into that subclass; an object subclass reads back as its single instance.
 */
class SealedClassTypeAdapter<T : Any>(private val kClass: KClass<Any>, private val gson: Gson) : TypeAdapter<T>() {

    override fun write(out: JsonWriter, value: T?) {
        if (value == null) {
            out.nullValue()
            return
        }
        val json = JsonObject()
        json.addProperty("type", value.javaClass.name)
        if (value::class.objectInstance == null) json.add("value", gson.toJsonTree(value))
        gson.toJson(json, out)
    }

    @Suppress("UNCHECKED_CAST")
    override fun read(reader: JsonReader): T? {
        val json = JsonParser.parseReader(reader)
        if (json.isJsonNull) return null
        val name = json.asJsonObject.get("type").asString
        val subclass = kClass.sealedSubclasses.firstOrNull { it.java.name == name }
            ?: throw IllegalArgumentException("$name is not a subclass of ${kClass.simpleName}")
        return (subclass.objectInstance ?: gson.fromJson(json.asJsonObject.get("value"), subclass.java)) as T
    }
}
