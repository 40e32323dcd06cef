/*
 * Contract for a device search that can be started and stopped.
 */
package torneno.com.sdk.core;

/**
 * Device Search
 */
public interface Searcher {

    boolean search(int secs);
    void stop();

}
