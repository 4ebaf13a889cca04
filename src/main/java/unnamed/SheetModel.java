package unnamed;

/**
 * The kind of model a sheet is bound to.
 */
public interface SheetModel {
}
