/*
 * Bundles a class's protobuf metadata with its name resolver, metadata version and source element,
 * compared field by field.
 */
package app.crypto.keymanager

import descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import metadata.BinaryVersion
import metadata.NameResolver

data class ClassData(
    val nameResolver: NameResolver,
    val classProto: ProtoBuf.Class,
    val metadataVersion: BinaryVersion,
    val sourceElement: SourceElement
)
