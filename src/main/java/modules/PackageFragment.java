package modules;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/**
 * The package fqName of a module, made with the module's storage manager.
 */
public class PackageFragment {
    public final ModuleDescriptor module;
    public final ClassId fqName;
    public final StorageManager storageManager;

    public PackageFragment(ModuleDescriptor module, ClassId fqName, StorageManager storageManager) {
        this.module = module;
        this.fqName = fqName;
        this.storageManager = storageManager;
    }
}
