package unnamed;

/**
 * An element of a constraint layout that a ConstraintNode refers to.
 */
public class LayoutElement {
}
