package remotesources

/** A remote service as a repository holds it: [value] is the Retrofit service it calls. */
class RemoteDataSource<T>(val value: T)
