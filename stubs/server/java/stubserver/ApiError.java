package stubserver;

/** A refused request: answered with this code and text in the path's envelope. */
public class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public final String code;

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
