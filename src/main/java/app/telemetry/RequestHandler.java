/*
 * Handles a TelemetryRequest, taking a Kotlin coroutine Continuation and returning an untyped
 * Object.
 */
package app.telemetry;

import kotlin.coroutines.Continuation;

public interface RequestHandler {

	Object handle(TelemetryRequest request, Continuation continuation);

}
