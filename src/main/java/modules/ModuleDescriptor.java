package modules;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/**
 * A module whose package fragments share its storage manager.
 */
public class ModuleDescriptor {
    public final StorageManager storageManager;

    public ModuleDescriptor(StorageManager storageManager) {
        this.storageManager = storageManager;
    }
}
