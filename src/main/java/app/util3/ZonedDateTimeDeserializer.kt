/*
 * Gson deserializer that reads a JSON string into a ZonedDateTime with the default ISO parser. An
 * empty string yields null.
 */
package app.util3

import java.lang.reflect.Type
import java.time.ZonedDateTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

class ZonedDateTimeDeserializer : JsonDeserializer<ZonedDateTime> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ZonedDateTime? {
        return if (json.asString != null && json.asString.isNotEmpty()) {
            // Text that is not a valid ISO zoned date-time makes parse throw
            // DateTimeParseException.
            ZonedDateTime.parse(json.asString)
        } else null
    }
}
