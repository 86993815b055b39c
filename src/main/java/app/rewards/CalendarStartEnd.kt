/*
 * Holds a start and end pair as two strings, compared by value.
 */
package app.rewards

data class CalendarStartEnd(
    val start: String,
    val end: String
)
