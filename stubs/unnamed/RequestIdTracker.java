package unnamed;

/**
 * Stand-in for the ads SDK's record of accepted requests; the lightweight managers here accept
 * none, so there is nothing to keep.
 */
public class RequestIdTracker {
    void track(Object trackingData) {
    }
}
