package concurrency

/**
 * The size of a pool of worker threads for background jobs (ArchiveExtractor makes one of a
 * single worker for an extraction; nothing runs work on it).
 */
class WorkerPool(val size: Int)
