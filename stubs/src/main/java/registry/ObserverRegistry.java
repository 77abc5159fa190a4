// Stand-in for a library internal observer registry: its added and pending entries.
package registry;

import java.util.HashSet;
import java.util.Set;

public class ObserverRegistry {
    public final Set<RegistryEntry> added = new HashSet<>();
    public final Set<RegistryEntry> pending = new HashSet<>();
}
