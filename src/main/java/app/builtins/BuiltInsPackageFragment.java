/*
 * Extends d_2 with the BuiltInsMarker tag. It forwards all five constructor arguments to d_2
 * unchanged and adds only a readable toString.
 */
package app.builtins;

import descriptors.BuiltInsMarker;
import descriptors.ModuleDescriptor;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$PackageFragment;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.d_2;

import metadata.MetadataVersion;

import names.ClassId;

import storage.StorageManager;

public final class BuiltInsPackageFragment extends d_2 implements BuiltInsMarker {

    public BuiltInsPackageFragment(ClassId fqName, StorageManager storageManager, ModuleDescriptor module, ProtoBuf$PackageFragment proto, MetadataVersion metadataVersion) {
        super(fqName, storageManager, module, proto, metadataVersion);
    }

    @Override
    public final String toString() {
        // Builds the text from the inherited field f and from a_2.j applied to this fragment, so
        // the output depends on both.
        return "builtins package fragment for " + this.f + " from "
                + kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.j(this);
    }

}
