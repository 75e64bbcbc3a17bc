/*
 * Provides a member scope for one owning class that yields a single function: a protected, open
 * "clone" declaration whose receiver is the owner's this-receiver. The storage and owner go
 * straight to the superclass. h builds a new descriptor on every call and does not cache it.
 */
package app.builtins2;

import descriptors.DescriptorSource;
import descriptors.DescriptorSources;
import descriptors.Visibilities;

import model.ClassInfo;
import model.FunctionInfo;
import model.ReceiverInfo;

import naming.Identifier;

import storage.LockedStorage;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

import app.ui.helpers3.ComposeHelpers;

public final class CloneMethodScope extends kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2 {
    public static final Identifier CLONE_NAME = Identifier.of("clone");

    @Override
    public final List h() {
        CallableMemberDescriptor$Kind kind = CallableMemberDescriptor$Kind.DECLARATION;
        DescriptorSource visibility = DescriptorSources.NONE;
        ClassInfo module = this.b;
        // The descriptor is created with DECLARATION kind and the NONE source, then filled in by
        // initialize below before it is returned.
        FunctionInfo createWithDefaultValue = FunctionInfo.create(module, CLONE_NAME, kind, visibility);
        ReceiverInfo type = module.getThisReceiver();
        EmptyList emptyList = EmptyList.a;
        createWithDefaultValue.initialize(null, type, emptyList, emptyList, emptyList,
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.e(module).e(), Modality.OPEN, Visibilities.PROTECTED);
        // Wraps the one descriptor in a one-element list.
        return ComposeHelpers.singletonList2(createWithDefaultValue);
    }

    public CloneMethodScope(LockedStorage storage, ClassInfo owner) {
        super(storage, owner);
    }
}
