package com.velvevex.home.ui.home.locationnotprovided

import androidx.lifecycle.ViewModel

/** The location-not-provided screen's view model: the screen observes nothing, so it holds nothing. */
class LocationNotProvidedViewModel : ViewModel()
