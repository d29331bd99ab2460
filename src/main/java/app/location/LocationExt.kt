/*
 * Exposes latitude and longitude on Location; the getters resolve to Location's own member
 * accessors.
 */
package app.location

import android.location.Location

val Location.latitude: Double
    get() = latitude

val Location.longitude: Double
    get() = longitude
