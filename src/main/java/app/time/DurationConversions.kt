/*
 * Converts between Kotlin and java.time durations by splitting them into whole seconds and
 * nanoseconds.
 */
package app.time

import java.time.Duration as JavaDuration
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

@ExperimentalTime
@SinceKotlin("1.6")
fun Duration.toJavaDuration(): JavaDuration = toComponents { seconds, nanoseconds ->
    JavaDuration.ofSeconds(seconds, nanoseconds.toLong())
}

/**
 * Example: Duration.ofMillis(1500) has seconds 1 and nano 500000000, which sum to 1.5 seconds.
 */
@ExperimentalTime
@SinceKotlin("1.6")
fun JavaDuration.toRawDurationValue(): Duration = seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
