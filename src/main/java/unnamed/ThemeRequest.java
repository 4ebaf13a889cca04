/*
 * Declares no members, so it serves only as a type for implementers.
 */
package unnamed;

public interface ThemeRequest {
}
