// Stand-in for Play services' DynamiteModule.VersionPolicy: picks the local or the remote module version.
package versions;

import android.content.Context;

import registry.VersionInfo;
import registry.VersionSource;

public interface VersionResolver {
    VersionInfo resolveVersion(Context context, String moduleId, VersionSource versionSource);
}
