package app.config

/**
 * The app's configuration, handed to the selected market builder; none of its members is called.
 */
class ConfigRepository
