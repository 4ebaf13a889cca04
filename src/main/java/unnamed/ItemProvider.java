/*
 * Contract for an object that supplies one Route through getItem.
 */
package unnamed;

public interface ItemProvider {
    Route getItem();
}
