/*
 * Builds the set once from each contributor's get() result, then drops the contributors. Every
 * call returns a read-only view of that same set, and equal contributed values collapse into one
 * element.
 */
package inject;

import provider.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A thread-safe provider of a set that aggregates set contributors.
 */
public final class SetProvider implements Provider {

  public volatile Set<Object> set;

  public volatile Set<Provider> contributors;

  @SuppressWarnings("unchecked")
  @Override
  public final Object get() {
    // Because contributors becomes null after the first build, later calls skip the lock and
    // return the view directly.
    if ((this.contributors != null)) {
      synchronized (this) {
        if ((this.set == null)) {
          this.set = Collections.newSetFromMap(new ConcurrentHashMap<>());
          synchronized (this) {
            for (Provider contributor : this.contributors) {
              this.set.add(contributor.get());
            }

            this.contributors = null;
          }
        }
      }
    }
    return Collections.unmodifiableSet(this.set);
  }
}
