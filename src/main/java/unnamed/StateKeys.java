/*
 * Groups two nested interfaces, Key and Builder, neither of which declares any methods.
 */
package unnamed;

public interface StateKeys {
    interface Key {
    }

    interface Builder {
    }
}
