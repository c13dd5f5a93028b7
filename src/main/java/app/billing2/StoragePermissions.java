/*
 * Holds the write and read external-storage permission names as one array, so both can be
 * requested together.
 */
package app.billing2;

public abstract class StoragePermissions {
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
}
