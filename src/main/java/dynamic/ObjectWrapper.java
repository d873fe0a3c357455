package dynamic;

import android.os.IInterface;

/**
 * An object handed across a Binder in a wrapper.
 */
public interface ObjectWrapper extends IInterface {
}
