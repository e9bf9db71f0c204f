/*
 * Numeric result code and message passed to decision callbacks and init listeners; both fields are
 * final.
 */
package app.telemetry;

public class DracoResult {

    public final int code;

    public final String message;

    public DracoResult(int code, String msg) {
        this.code = code;
        this.message = msg;
    }
}
