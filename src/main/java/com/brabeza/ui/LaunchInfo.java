package com.brabeza.ui;

/** Where the program was installed; read from the Windows registry, else "". */
public class LaunchInfo {
    public String getStartupFile() {
        if (AppPaths.getPropertyFlag() != 0) {
            return "";
        }
        String folder = new InstallLocator().getFirstValue();
        return folder == null ? "" : folder;
    }
}
