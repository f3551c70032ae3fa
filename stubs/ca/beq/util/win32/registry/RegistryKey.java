// Stand-in for the Windows registry library ca.beq.util.win32.registry (Windows only,
// served by no registry). Only the members InstallLocator calls; this machine has no
// Windows registry, so every key answers as a missing key does.
package ca.beq.util.win32.registry;

public class RegistryKey
{
    private final RootKey root;
    private final String path;

    public RegistryKey(RootKey root, String path)
    {
        this.root = root;
        this.path = path;
    }

    /**
     * This stub loads no native library, while the real library loads its DLL here.
     */
    public static void initialize(String library)
    {
    }

    public boolean exists()
    {
        return false;
    }

    public RegistryValue getValue(String name)
    {
        throw new IllegalStateException("no registry key " + root + "\\" + path);
    }
}
