package unnamed;

/**
 * Stand-in for the mobile ads SDK's ad request. It carries no targeting, so there is no tracking
 * data to record.
 */
public class AdRequest {

    Object getTrackingData() {
        return null;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
