package torneno.com.sdk.core;

/**
 * Ends a search when its time is up and reports the devices found.
 */
class SearchTimeout implements Runnable {
    final PrintManager owner;

    SearchTimeout(PrintManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.stopSearch(true);
    }
}
