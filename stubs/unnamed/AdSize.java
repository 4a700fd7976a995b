package unnamed;

/**
 * Stand-in for the mobile ads SDK's ad sizes. No ad is ever shown here, so a size carries no
 * dimensions.
 */
public final class AdSize {
    public static final AdSize BANNER_SIZE = new AdSize();

    private AdSize() {
    }
}
