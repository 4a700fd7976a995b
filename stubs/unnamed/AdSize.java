package unnamed;

/**
 * Stand-in for the mobile ads SDK's ad sizes, in dp.
 */
public final class AdSize {
    public static final AdSize BANNER_SIZE = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
