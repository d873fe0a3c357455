package base;

/**
 * A contribution stored in a BindingRegistry for one scope.
 */
public interface Contribution {
}
