package app.di;

import components.ComponentHolder;
import viewmodel2.ViewModelComponentContract;

/**
 * Declares no members; it only combines the view model contract with component holding.
 */
public abstract class ActivityComponentBase implements ViewModelComponentContract, ComponentHolder {
}
