// Stand-in for androidx.navigation.fragment's findNavController extension (not served by the
// registry).
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavController(this)
