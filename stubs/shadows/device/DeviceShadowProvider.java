package device;

import org.robolectric.internal.ShadowProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Robolectric calls a shadow's @Resetter only through a ShadowProvider (the annotation processor
 * writes one for its own shadows); this one, found through META-INF/services, runs
 * ShadowDeviceActivityManager.reset() between tests. The shadow itself is registered in
 * robolectric.properties.
 */
public class DeviceShadowProvider implements ShadowProvider {

    @Override
    public void reset(org.robolectric.internal.ClassTracker classTracker) {
        ShadowDeviceActivityManager.reset();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
