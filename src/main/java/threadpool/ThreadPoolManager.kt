/*
 * Holds shared thread pools as lazily created top-level values: a general pool, a one-thread
 * scheduled pool and a one-thread sequential executor. Each pool is built on first access and then
 * reused for the life of the process. The getter and execute functions hand out or feed these same
 * instances.
 */
package threadpool

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

private class CachedThreadFactory : ThreadFactory {
    /**
     * Numbers thread names from 0 upward across all threads this factory makes.
     */
    private val counter = AtomicInteger(0)
    override fun newThread(r: Runnable?): Thread {
        val thread = Thread(r)
        val index = counter.getAndIncrement()
        thread.name = "CachedThreadPool-$index"
        return thread
    }
}

/**
 * With five core threads and an unbounded queue, tasks beyond five running ones wait in the queue
 * instead of starting more threads.
 */
private val cachedThreadPool: ExecutorService by lazy {
    ThreadPoolExecutor(
        5,
        10,
        1L,
        TimeUnit.MINUTES,
        LinkedBlockingDeque(),
        CachedThreadFactory(),
        // Rejected tasks are silently dropped
        RejectedExecutionHandler { _: Runnable?, _: ThreadPoolExecutor? ->
        })
}

fun createScheduledExecutor(): ScheduledThreadPoolExecutor {
    return ScheduledThreadPoolExecutor(
        1, object : ThreadFactory {
            private val counter: AtomicInteger = AtomicInteger(0)

            override fun newThread(r: Runnable?): Thread {
                val thread = Thread(r)
                // Daemon threads do not keep the JVM alive at exit.
                thread.isDaemon = true
                thread.name = "ADThreadPool-" + counter.getAndIncrement()
                return thread
            }
        }, RejectedExecutionHandler { r: Runnable?, executor: ThreadPoolExecutor? ->
            onRejected(
                r,
                executor
            )
        })
}

private fun onRejected(r: Runnable?, executor: ThreadPoolExecutor?) {
}

val scheduledThreadPool: ScheduledThreadPoolExecutor by lazy {
    createScheduledExecutor()
}

/**
 * One thread runs tasks one at a time, in submission order.
 */
private val singleThreadPool: ExecutorService by lazy {
    Executors.newSingleThreadExecutor {
        Thread(it).apply {
            name = "ThreadPoolTaskManager-SingleTask"
        }
    }
}

fun getDefaultExecutor(): ExecutorService {
    return cachedThreadPool
}

fun executeCached(runnable: Runnable) {
    cachedThreadPool.execute(runnable)
}

fun getSingleThreadExecutor(): ExecutorService {
    return singleThreadPool
}

fun getSingleTask(runnable: Runnable) {
    singleThreadPool.execute(runnable)
}
