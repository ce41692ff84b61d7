// Stands in for firebase-components' ComponentRegistrarProcessor (not in the served 17.0.0): turns a registrar into its components.
package platform;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List process(ComponentRegistrar registrar);
}
