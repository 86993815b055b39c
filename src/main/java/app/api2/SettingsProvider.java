/*
 * Exposes a settings source, an enabled flag and a limit, plus an asynchronous config load whose
 * default implementation completes at once with Unit.
 */
package app.api2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import settings.SettingsSource;

public interface SettingsProvider {
    SettingsSource getSource();

    Boolean isEnabled();

    Double getLimit();

    Object loadConfig(Continuation continuation);

    // Default implementation of loadConfig
    abstract class Defaults {

        public static Object loadConfig(SettingsProvider instance, Continuation continuation) {
            return Unit.INSTANCE;
        }
    }
}
