/*
 * Contract for running one task repeatedly, with pause and resume control and one-off posts.
 */
package app.scheduling

interface RepeatingTaskScheduler {
  fun schedule(regularTask:()->Unit)
  fun resume(withJitter:Boolean)
  fun pause()
  fun post(task:()->Unit)
}
