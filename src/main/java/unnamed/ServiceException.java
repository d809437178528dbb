package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Base exception for service errors
 */
public class ServiceException extends Exception {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    private final int errorCode;

    /**
     * Kept in its own field because no constructor passes the cause to super, so getCause()
     * returns null.
     */
    private final Throwable cause;

    /**
     * Create exception with error code
     * 
     * @param errorCode
     */
    public ServiceException(int errorCode) {
        // A null cause means no nested trace is printed.
        this(errorCode, null);
    }

    /**
     * Create exception with error code and cause
     * 
     * @param errorCode
     * @param cause
     */
    public ServiceException(int errorCode, Throwable cause) {
        this.errorCode = errorCode;
        this.cause = cause;
    }

    /**
     * Get exception error code
     * 
     * @return int
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Print stack trace including nested exception if any
     * 
     * @param printStream
     */
    @Override
    public void printStackTrace(PrintStream printStream) {
        super.printStackTrace(printStream);
        // Appends the cause's trace after this one, because Throwable's printing does not see this
        // field.
        if (cause != null) {
            printStream.println("Nested Exception: ");
            cause.printStackTrace(printStream);
        }
    }

    /**
     * Print stack trace including nested exception if any
     * 
     * @param printWriter
     */
    @Override
    public void printStackTrace(PrintWriter printWriter) {
        super.printStackTrace(printWriter);
        if (cause != null) {
            printWriter.println("Nested Exception: ");
            cause.printStackTrace(printWriter);
        }
    }
}
