/*
 * Builds protobuf-encoded Kotlin metadata messages from a CodedInput, choosing the message type by
 * an index fixed at construction. Each instance parses only one type, so a parser for Class is
 * created with 1 and one for Function with 7. parseMessage then calls that message's stream
 * constructor directly. Several types are built from the input alone, and for them the extension
 * registry is not used.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Contract;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Effect;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Expression;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Package;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$PackageFragment;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$QualifiedNameTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$StringTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeAlias;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirement;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirementTable;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$JvmFieldSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$JvmMethodSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$JvmPropertySignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$StringTableTypes;

import app.codec.CodedInput;

import app.lite.ExtensionRegistry;
import app.lite.MessageParser;

public final class MetadataParserFactory extends MessageParser {

    /**
     * Selects the message type. Values 0 to 22 hit the explicit cases, and any other value,
     * negatives included, reaches the default branch.
     */
    public final int i;

    public MetadataParserFactory(int i) {
        super();
        this.i = i;
    }

    /**
     * Reads one message per call by calling the selected type's constructor. Nothing here catches
     * exceptions, so any failure while reading propagates to the caller.
     */
    @Override
    public Object parseMessage(CodedInput input, ExtensionRegistry extensionRegistry) {
        // For example, i = 10 returns a new ProtoBuf$Property read from input with
        // extensionRegistry.
        switch (i) {
            case 0:
                return new ProtoBuf$Annotation(input, extensionRegistry);
            case 1:
                return new ProtoBuf$Class(input, extensionRegistry);
            case 2:
                return new ProtoBuf$Constructor(input, extensionRegistry);
            case 3:
                return new ProtoBuf$Contract(input, extensionRegistry);
            case 4:
                return new ProtoBuf$Effect(input, extensionRegistry);
            case 5:
                return new ProtoBuf$EnumEntry(input, extensionRegistry);
            case 6:
                return new ProtoBuf$Expression(input, extensionRegistry);
            case 7:
                return new ProtoBuf$Function(input, extensionRegistry);
            case 8:
                return new ProtoBuf$Package(input, extensionRegistry);
            case 9:
                return new ProtoBuf$PackageFragment(input, extensionRegistry);
            case 10:
                return new ProtoBuf$Property(input, extensionRegistry);
            case 11:
                return new ProtoBuf$QualifiedNameTable(input, extensionRegistry);
            case 12:
                // StringTable is built from input only, so extensionRegistry is not passed on
                // here. The same holds for cases 18, 20 and 21.
                return new ProtoBuf$StringTable(input);
            case 13:
                return new ProtoBuf$Type(input, extensionRegistry);
            case 14:
                return new ProtoBuf$TypeAlias(input, extensionRegistry);
            case 15:
                return new ProtoBuf$TypeParameter(input, extensionRegistry);
            case 16:
                return new ProtoBuf$TypeTable(input, extensionRegistry);
            case 17:
                return new ProtoBuf$ValueParameter(input, extensionRegistry);
            case 18:
                return new ProtoBuf$VersionRequirement(input);
            case 19:
                return new ProtoBuf$VersionRequirementTable(input, extensionRegistry);
            case 20:
                return new JvmProtoBuf$JvmFieldSignature(input);
            case 21:
                return new JvmProtoBuf$JvmMethodSignature(input);
            case 22:
                return new JvmProtoBuf$JvmPropertySignature(input, extensionRegistry);
            // Index 23 and every value outside 0 to 22 land here, so such an index returns a
            // StringTableTypes rather than throwing.
            default:
                return new JvmProtoBuf$StringTableTypes(input, extensionRegistry);
        }
    }
}
