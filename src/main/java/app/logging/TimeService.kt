/*
 * Clock abstraction giving wall time and elapsed time in milliseconds.
 */
package app.logging

interface TimeService {
    fun getWallTimeMillis(): Long

    fun getElapsedMillis(): Long
}
