/*
 * Key-value string storage whose backend is chosen once, in the constructor. If the user data
 * directory is writable, a FileValueStore in that directory is used; otherwise a DefaultValueStore
 * is used. primary records the writability and error of whichever source was checked last.
 */
package com.brabeza.ui;

public class CredentialStore {
    private StoreStatus primary;
    private AbstractStringStore backend;
    public CredentialStore(String appName, String dirName) {
        UserDataDir userDataDir = new UserDataDir(appName, dirName);
        if (userDataDir.getWritable()) {
            FileValueStore secureStorageFileStore = new FileValueStore(userDataDir.getPath());
            this.backend = secureStorageFileStore;
            this.primary = new StoreStatus(secureStorageFileStore.getWritable(), secureStorageFileStore.getError());
            if (!BoundProperty.dirty) {
                return;
            }
        }

        this.backend = new DefaultValueStore();
        this.primary = new StoreStatus(userDataDir.getWritable(), userDataDir.getError());
    }

    /**
     * Reads and writes synchronize on this instance, so they never overlap.
     */
    public synchronized String getValue(String key, String defaultValue) {
        return this.backend.getString(key, defaultValue);
    }

    public synchronized void setValue(String key, String value, String extra) {
        this.backend.putString(key, value);
    }
}
