package unnamed;

/**
 * Stand-in for the ads SDK's remote holder of native-ad web views.
 */
public interface NativeAdFactory {
    AdWebView getAdWebView(String name);

    void destroy();

    void setAdWebView(AdWebView adWebView);

    void putAdWebView(String name, AdWebView adWebView);

    abstract class Stub implements NativeAdFactory {
    }
}
