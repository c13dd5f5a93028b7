package app.functions

import Z8.SupertypeHolder
import m2.SupertypeCollector

class FunctionSupertypes(storageManager: f9.StorageManager,
                         descriptor: u8.e_2) : SupertypeHolder(storageManager, descriptor) {
    // Only the first two function kinds get an entry; the flag tells the second kind from the first.
    override fun getSupertypes() = (descriptor as FunctionClassDescriptor).let { functionClass ->
        when (functionClass.functionKind.ordinal) {
            0 -> listOf(SupertypeCollector.collect(functionClass, false))
            1 -> listOf(SupertypeCollector.collect(functionClass, true))
            else -> emptyList()
        }
    }
}
