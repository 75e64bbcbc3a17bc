/*
 * Empty abstract base that combines Hilt's ViewModelComponent with GeneratedComponent.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements ViewModelComponent, GeneratedComponent {
}
