package kudo.mex.app.merchant

class VisualDocument {
    // Always throws when read.
    val documentUrl: String
        get() = throw NullPointerException()
}
