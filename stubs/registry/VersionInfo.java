// Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult: selection 1 remote, -1 local, 0 none.
package registry;

public final class VersionInfo {
    public int localVersion = 0;
    public int remoteVersion = 0;
    public int selection = 0;
}
