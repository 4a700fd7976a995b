/*
 * A NativeAdFactory stub that stores no web views: getAdWebView always returns null and the other
 * methods do nothing.
 */
package unnamed;

public class LightweightNativeAdFactory extends NativeAdFactory.Stub {
    @Override
    public AdWebView getAdWebView(String str) {
        return null;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setAdWebView(AdWebView adWebView) {
    }

    @Override
    public void putAdWebView(String str, AdWebView adWebView) {
    }
}
