package unnamed;

public interface TypedElement extends Element {

    /**
     * Reports the element's declared Java type.
     */
    Class<?> getType();
}
