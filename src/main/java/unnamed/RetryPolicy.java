package unnamed;

public class RetryPolicy implements Retryable {

    private int timeout;
    private int retryCount;
    private final int maxRetries;
    private final float backoffMultiplier;

    /**
     * The default timeout
     */
    public static final int DEFAULT_TIMEOUT_MS = 2500;
    /**
     * The default number of retries
     */
    public static final int DEFAULT_MAX_RETRIES = 1;
    /**
     * The default backoff multiplier
     */
    public static final float DEFAULT_BACKOFF_MULTIPLIER = 1.0f;

    public RetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULTIPLIER);
    }

    public RetryPolicy(int timeout, int maxRetries, float backoffMultiplier) {
        this.timeout = timeout;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getTimeout() {
        return this.timeout;
    }

    @Override
    public int getRetryCount() {
        return this.retryCount;
    }

    @Override
    public void retry(ApiError error) throws ApiError {
        this.retryCount++;
        this.timeout += (this.timeout * this.backoffMultiplier);

        // Ensure this doesn't exceed our limit
        if (hasRetriesLeft()) {
            return;
        } else {
            throw error;
        }
    }

    /**
     * Are there any more retries available
     *
     * @return true if there are retries left
     */
    protected boolean hasRetriesLeft() {
        return !(this.retryCount > this.maxRetries);
    }
}
