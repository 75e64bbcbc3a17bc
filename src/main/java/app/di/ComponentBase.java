/*
 * Empty abstract base gathering the entry point interfaces that ViewModelComponent is reached
 * through.
 */
package app.di;

import app.di2.FragmentComponentSource;
import dagger.hilt.internal.GeneratedComponent;
import viewmodel2.ActivityViewModelEntryPoint;

public abstract class ComponentBase implements EntryPoint, ActivityViewModelEntryPoint, FragmentComponentSource, GeneratedComponent {
}
