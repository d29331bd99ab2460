/*
 * Collects integer codes and string values with no behaviour of its own. Several codes are written
 * in hex but equal the decimal number in their name, such as CODE_128 = 0x80. Several names share
 * one value: NUM_1, INT_1 and ONE are all 1, and NUM_0, INT_0 and CODE_0 are all 0, so a
 * comparison against any of them matches the same input.
 */
package app.constant

object ImCodes {
    const val CODE_112 = 112
    const val CODE_128 = 0x80
    const val CODE_129 = 0x81
    const val CODE_144 = 0x90
    const val CODE_145 = 0x91
    const val CODE_39321 = 39321
    const val CODE_1048576 = 0x100000
    const val CODE_146 = 0x92
    const val CODE_147 = 0x93
    const val CODE_148 = 0x94
    const val CODE_149 = 0x95
    const val CODE_150 = 0x96
    const val CODE_151 = 0x97
    const val CODE_152 = 0x98
    const val CODE_512 = 0x200
    const val CODE_513 = 0x201
    const val CODE_514 = 0x202
    const val CODE_515 = 0x203
    const val CODE_516 = 0x204
    const val CODE_517 = 0x205
    const val CODE_518 = 0x206
    const val CODE_519 = 0x207
    const val CODE_529 = 0x211
    const val CODE_530 = 0x212
    const val CODE_531 = 0x213
    const val CODE_NEG_1000 = -1000
    const val NUM_0 = 0
    /**
     * These VALUE_ constants are Strings, not Ints, so "1001" never equals the Int 1001 and
     * matches only text.
     */
    const val VALUE_1001 = "1001"
    const val NUM_1 = 1
    const val VALUE_1002 = "1002"
    const val NUM_2 = 2
    const val VALUE_1003 = "1003"
    const val NUM_3 = 3
    const val VALUE_1004 = "1004"
    const val NUM_4 = 4
    const val VALUE_1800 = "1800"
    const val NUM_5 = 5
    const val VALUE_1801 = "1801"
    const val NUM_6 = 6
    const val VALUE_2000 = "2000"
    const val INT_120 = 0x78
    const val INT_60 = 0x3C
    const val INT_0 = 0
    const val INT_1 = 1
    const val INT_4 = 4
    const val INT_5 = 5
    const val INT_6 = 6
    const val INT_2 = 2
    const val ONE = 1
    const val TWO = 2
    const val THREE = 3
    const val CHAT_CALLING_ROOM_ID = "CHAT_CALLING_ROOM_ID"
    const val CODE_0 = 0
    const val INT_32 = 0x20
    const val INT_48 = 0x30
    const val INT_64 = 0x40
    const val INT_80 = 80
    const val INT_96 = 0x60
}
