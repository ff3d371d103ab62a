package core.common.arch.network.resource;

/** The repositories' scheduler: they take it and run their loaders on LiveData's own threads. */
public class AppExecutors {
}
