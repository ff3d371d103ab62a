/*
 * Five priority levels, each carrying an integer value from 0 to 4.
 */
package qos.config

enum class QosLevel(val value: Int) {
    Ignore(0),
    Low(1),
    Medium(2),
    High(3),
    Critical(4),
}
