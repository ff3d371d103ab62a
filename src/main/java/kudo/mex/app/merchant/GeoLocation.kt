package kudo.mex.app.merchant

class GeoLocation {
    // Always throw when read.
    val latitude: Double
        get() = throw NullPointerException()
    val longitude: Double
        get() = throw NullPointerException()
}
