package app.helpers

import app.builtins.BuiltInsPackageFragment
import descriptors.ModuleDescriptor
import functional.ThreeDViewModel
import serialization.BinaryVersion
import serialization.BuiltInsProtoBuf
import versioning.BinaryVersionReader
import names.ClassId
import protobuf.ExtensionRegistry

import java.io.InputStream

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

// loadBuiltInPackage as it stood in app/helpers/AppUtilsKt.kt: a copy of kotlin-reflect's
// BuiltInsPackageFragmentImpl.create. Nothing calls it, and it can't compile: the fragment's
// constructor is private to kotlin-reflect. Out of the build for good.

fun loadBuiltInPackage(
    fqName: ClassId,
    storageManager: ThreeDViewModel,
    module: ModuleDescriptor,
    stream: InputStream
): BuiltInsPackageFragment {
    // use closes the stream before the version error below is thrown, whether or not the body was
    // parsed.
    val (version, proto) = stream.use {
        val version = BinaryVersionReader.readFrom(it)
        // An incompatible version leaves proto null, so the body is never parsed.
        val proto = if (!version.isCompatibleWith(BinaryVersion.CURRENT)) null
        else {
            val registry = ExtensionRegistry()
            // Extensions are registered before parsing so their fields are read as extensions.
            BuiltInsProtoBuf.registerExtensions(registry)
            ProtoBuf.PackageFragment.parseFrom(it, registry)
        }
        version to proto
    }
    if (proto == null) throw UnsupportedOperationException(
        "Kotlin built-in definition format version is not supported: " +
                "expected ${BinaryVersion.CURRENT}, actual $version. " +
                "Please update Kotlin"
    )

    return BuiltInsPackageFragment(fqName, storageManager, module, proto, version)
}
