package app.enums

/** Returns a list of entries of the enum [T]. */
@JvmName("enumEntries")
fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntries<T> = EnumEntriesList(entries)
