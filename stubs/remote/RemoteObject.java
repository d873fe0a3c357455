// Stand-in for Play services' ObjectWrapper: wraps a local object to pass to a remote interface.
package remote;

public final class RemoteObject {
    public final Object wrapped;

    public RemoteObject(Object wrapped) {
        this.wrapped = wrapped;
    }
}
