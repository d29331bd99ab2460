package util

/**
 * Checks a packet from the protect engine's native decode (protect.ProtectEngine): 0 when it holds
 * at least its 4-byte header, -1 when there is none or it is shorter.
 */
object PacketValidator {
    @JvmStatic
    fun validate(packet: ByteArray?): Int = if (packet == null || packet.size < 4) -1 else 0
}
