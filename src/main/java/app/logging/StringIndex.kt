package app.logging

/**
 * StringIndex is a container of string values.
 *
 * The instances of this class are used to allow deduplication of values.
 * We find a place of a value in the set of strings. We use the index when
 * a value appears again
 */

internal class StringIndex {
  private val values: MutableSet<String> = mutableSetOf()

  fun getValues(): Set<String> {
    return values
  }

  fun getOrAdd(value: String): Int {
    val index = values.indexOf(value)
    if (index != -1) {
      return index
    }
    values.add(value)
    // mutableSetOf keeps insertion order, so the newly added value sits at size minus one.
    return values.size - 1
  }
}
