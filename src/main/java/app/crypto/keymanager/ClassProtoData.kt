/*
 * Wraps a class's protobuf metadata with the resolver, type table and source element handed to
 * KeyManagerBase, and links to the enclosing class's data through outerClass. The class id and
 * flags are read once at construction.
 */
package app.crypto.keymanager

import classids.readClassId
import descriptors.SourceElement
import home.widget.TypeTableSeekMap
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import metadata.Flags
import metadata.NameResolver
import names.ClassId
import names.FqName

class ClassProtoData(
    val classProto: ProtoBuf.Class,
    nameResolver: NameResolver,
    typeTable: TypeTableSeekMap,
    sourceElement: SourceElement?,
    val outerClass: ClassProtoData?
) :
    KeyManagerBase(
        nameResolver,
        typeTable = typeTable,
        sourceElement = sourceElement
    ) {

    /**
     * The id is read by resolving classProto.fqName through nameResolver.
     */
    val classId: ClassId = readClassId(nameResolver, classProto.fqName)
    /**
     * With no kind in the flags, the kind defaults to CLASS.
     */
    val kind = Flags.CLASS_KIND.get(classProto.flags) ?: ProtoBuf.Class.Kind.CLASS
    val isInner: Boolean = Flags.IS_INNER.get(classProto.flags)

    override fun containerFqName(): FqName = classId.asFqName()
}
