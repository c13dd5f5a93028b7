package hu.renvolio.android.data.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import hu.renvolio.android.data.network.typeadapter.SealedClassTypeAdapter

// Sealed classes get their own adapter, every other type falls through to the next factory
class NetworkModuleProvideGsonFactory : TypeAdapterFactory {
    /**
     * Only sealed classes have a non-empty sealedSubclasses list. getDelegateAdapter skips this
     * factory, so the lookup does not come back here.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType: kotlin.reflect.KClass<*> = type.rawType.kotlin
        return if (rawType.sealedSubclasses.any()) {
            SealedClassTypeAdapter<Any>(rawType as kotlin.reflect.KClass<Any>, gson) as TypeAdapter<T>
        } else gson.getDelegateAdapter(this, type)
    }
}
