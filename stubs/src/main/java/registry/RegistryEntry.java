// Stand-in for a library internal observer registry entry.
package registry;

public class RegistryEntry {
}
