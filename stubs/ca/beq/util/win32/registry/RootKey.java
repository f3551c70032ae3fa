// Stand-in for the root keys of the Windows registry library ca.beq.util.win32.registry
// (Windows only, served by no registry). Only the member InstallLocator names.
package ca.beq.util.win32.registry;

public enum RootKey
{
    HKEY_LOCAL_MACHINE
}
