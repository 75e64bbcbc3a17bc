/*
 * Package counterpart of ClassProtoData: passes the resolver, type table and package source to
 * KeyManagerBase and reports the package's own name as its container name.
 */
package app.crypto.keymanager

import home.widget.TypeTableSeekMap
import metadata.NameResolver
import names.FqName
import sources.PackageSource

class PackageProtoData(
    val fqName: FqName,
    nameResolver: NameResolver,
    typeTable: TypeTableSeekMap,
    sourceElement: PackageSource?
) :
    KeyManagerBase(
        nameResolver,
        typeTable = typeTable,
        sourceElement = sourceElement
    ) {
    override fun containerFqName(): FqName = fqName

}
