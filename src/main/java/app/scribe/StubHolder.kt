/*
 * Declares a class whose name getter throws NullPointerException on every read.
 */
package app.scribe

class StubHolder {
    val name: String
        get() = throw NullPointerException()

}
