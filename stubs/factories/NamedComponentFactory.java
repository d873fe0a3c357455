// Stand-in for Firebase's ComponentMonitor factory: runs the wrapped component's factory inside a trace section named after it.
package factories;

import android.os.Trace;

import app.ads.DependencyContainer;
import components.ComponentDescriptor;
import components.Injectable;

public final class NamedComponentFactory implements Injectable {
    public final String name;
    public final int kind;
    public final ComponentDescriptor descriptor;

    public NamedComponentFactory(String name, int kind, ComponentDescriptor descriptor) {
        this.name = name;
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public Object create(DependencyContainer container) {
        Trace.beginSection(name);
        try {
            return descriptor.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
