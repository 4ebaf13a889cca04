/*
 * Holds a fixed table of integer attribute identifiers in one public static array that callers
 * read directly, in the order listed.
 */
package unnamed;

public final class AttrIds {
    public static final int[] attrIds = new int[]{
            16843071,
            16843072,
            2130903170,
            2130903171,
            2130903172,
            2130903174,
            2130903175,
            2130903176,
            2130903268,
            2130903269,
            2130903271,
            2130903272,
            2130903274
    };
}
