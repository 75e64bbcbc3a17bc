package modules

/**
 * The app's Dagger module. Its provisions are written out in SwitchingProvider, so the component
 * only keeps the instance.
 */
class AppModule
