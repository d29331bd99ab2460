/*
 * Names the event-bus channels that call managers post room, stream, timeout and refusal results
 * on.
 */
package app.vga

object LiveEventKeys {
    const val CREATE_ROOM_KEY = "CREATE_ROOM_DATA"
    const val PUSH_STREAM_KEY = "PUSH_STREAM_DATA"
    const val EXIT_ROOM_KEY = "EXIT_ROOM_DATA"
    const val ADD_STREAM_KEY = "ADD_STREAM_DATA"
    const val CALL_TIMEOUT_KEY = "CALL_TIMEOUT_DATA"
    const val REFUSE_ANSWER_KEY = "REFUSE_ANSWER_DATA"
}
