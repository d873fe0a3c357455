// Stand-in for appcompat's internal ActionMode type.
package i;

public abstract class b_2 extends androidx.appcompat.view.ActionMode {
}
