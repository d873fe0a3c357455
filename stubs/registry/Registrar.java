// Stand-in for Firebase's ComponentRegistrarProcessor: turns a registrar into its components.
package registry;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface Registrar {
    List wrapComponents(ComponentRegistrar registrar);
}
