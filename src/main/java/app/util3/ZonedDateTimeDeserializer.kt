package app.util3

import java.lang.reflect.Type
import java.time.ZonedDateTime
import v6.g_2
import v6.h_2
import v6.i_2

class ZonedDateTimeDeserializer : h_2<ZonedDateTime> {
    override fun a(
        json: i_2,
        typeOfT: Type,
        context: g_2
    ): ZonedDateTime? {
        // Null or empty text maps to null; other text must be ISO-8601 with an offset, or parse
        // throws.
        return if (json.h() != null && json.h().isNotEmpty()) {
            ZonedDateTime.parse(json.h())
        } else null
    }
}
