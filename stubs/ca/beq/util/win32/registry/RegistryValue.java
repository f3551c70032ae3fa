// Stand-in for a value of the Windows registry library ca.beq.util.win32.registry.
// Only the member InstallLocator calls.
package ca.beq.util.win32.registry;

public class RegistryValue
{
    private final String value;

    public RegistryValue(String value)
    {
        this.value = value;
    }

    public String getStringValue()
    {
        return value;
    }
}
