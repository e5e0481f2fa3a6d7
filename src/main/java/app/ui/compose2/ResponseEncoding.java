/*
 * Declares no methods, so implementing it adds only a shared type.
 */
package app.ui.compose2;

public interface ResponseEncoding {
}
