// Stand-in for androidx.core's SupportMenuItem.
package B;

public interface a_2 extends androidx.core.internal.view.SupportMenuItem {
}
