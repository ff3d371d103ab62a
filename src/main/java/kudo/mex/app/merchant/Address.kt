package kudo.mex.app.merchant

class Address {
    // Always throws when read.
    val fullAddress: String
        get() = throw NullPointerException()
}
