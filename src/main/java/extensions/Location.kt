package extensions

import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.Fragment

/**
 * True when the device's GPS location provider is switched on.
 */
fun Fragment.isGpsEnabled(): Boolean =
    (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .isProviderEnabled(LocationManager.GPS_PROVIDER)
