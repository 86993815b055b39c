/*
 * Offers two separate checks: whether a response payload is accepted, and whether a status code
 * with its error message is rejected.
 */
package app.http;

import app.io.Payload;

public interface ResponseValidator {

    boolean accepts(Payload response);

    boolean rejects(int statusCode, String errorMessage);

}
