package app.di;

import app.di2.FragmentComponentSource;
import components.ComponentHolder;
import viewmodel2.ActivityViewModelEntryPoint;

/**
 * Declares no members; subclasses get these entry point interfaces through this base.
 */
public abstract class ComponentBase implements EntryPoint, ActivityViewModelEntryPoint, FragmentComponentSource, ComponentHolder {
}
