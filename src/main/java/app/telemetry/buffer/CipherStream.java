/*
 * Holds a 20-bit state derived from a session id.
 */
package app.telemetry.buffer;

/**
 * Payload state keyed by the session id; the Encoder passes each byte through unchanged.
 */
public final class CipherStream {

    public int state;
    public final byte[] header = new byte[4];

    public CipherStream(String sessionId) {
        // Masks to the low 20 bits, giving 0 to 1048575; a hash of -1 gives 1048575.
        state = sessionId.hashCode() & 0xfffff;
    }

    public class Encoder {
        public byte encode(byte b) {
            return b;
        }
    }
}
