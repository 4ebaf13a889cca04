/*
 * Unchecked exception holding only an optional message, with no cause.
 */
package unnamed;

import javax.annotation.Nullable;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(@Nullable final String message) {
        super(message);
    }
}
