/*
 * Holds a table, filled once at class load, that maps InputPhase ordinal slots to the case numbers
 * 1, 2 and 3 used by switch statements.
 */
package com.velvevex.common.v2.composedesign.core.inputfield.impl;

// Lookup table mapping InputPhase positions to switch case indices.
public abstract class InputPhaseSwitchMap {
    public static final int[] $SwitchMap$com$velvevex$common$v2$composedesign$core$inputfield$impl$InputPhase;

    static {
        int[] is = new int[InputPhase.values().length];
        // NoSuchFieldError is caught so a missing enum constant leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            InputPhase phase = InputPhase.Focused;
            is[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            InputPhase phase = InputPhase.Focused;
            is[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            InputPhase phase = InputPhase.Focused;
            is[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$velvevex$common$v2$composedesign$core$inputfield$impl$InputPhase = is;
    }
}
