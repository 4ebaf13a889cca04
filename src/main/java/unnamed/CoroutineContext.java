package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * An indexed set of elements looked up by key; each element is itself a context holding just
 * itself.
 */
public interface CoroutineContext {
    /**
     * Element of the [CoroutineContext], itself a context.
     */
    interface Element extends CoroutineContext{
        /**
         * Element's key, used to access element in the [CoroutineContext].
         */
        Key<?> getKey();
        /**
         * Access to element in the [CoroutineContext].
         */
        @Override
        <E extends Element> E get(Key<E> key);
    }

    /**
     * CoroutineContext's key.
     */
    interface Key<E extends Element>{}

    /**
     * Access to element in the [CoroutineContext].
     */
    <E extends Element> E get(Key<E> key);
    /**
     * Accumulates entries of this context starting with [initial] and
     * applying [operation] to each [Element] and the current accumulator value.
     */
    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    /**
     * Returns a context without the [Element] with the given [Key].
     */
    CoroutineContext minusKey(Key<?> key);
}
