/*
 * Defines two compile-time integer constants, CODE_1 and CODE_2.
 */
package http.status

object StatusCodes {

    const val CODE_1 = 1
    const val CODE_2 = 2
}
