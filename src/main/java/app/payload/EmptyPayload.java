/*
 * Has no fields, so Gson writes it as an empty JSON object.
 */
package app.payload;

public class EmptyPayload {
}
