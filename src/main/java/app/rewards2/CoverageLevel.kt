/*
 * Three coverage levels whose text form is the lowercase constant name, e.g. "partial".
 */
package app.rewards2

enum class CoverageLevel {
    NONE, PARTIAL, FULL;

    override fun toString(): String =
        name.lowercase()
}
