package util

import android.os.Bundle

/** A Bundle of string values, as the analytics events carry them. */
fun createBundle(vararg values: Pair<String, String?>): Bundle = Bundle().apply {
    values.forEach { (key, value) -> putString(key, value) }
}
