/*
 * Empty marker type; the constructors here take it as null.
 */
package unnamed;

public final class ProtoTag {}
