package torneno.com.sdk.bean;

/**
 * Result of a print or connect request, and data read back from the printer.
 */
public interface PrintCallback {
    /**
     * @param code    100: connected; 0: sent; a negative value: failed
     * @param taskId  the request's task identifier
     * @param message text describing the result
     */
    void printResult(int code, String taskId, String message);

    void onReceiveData(int length, byte[] data);
}
