package unnamed;

import android.app.ActionBar;
import android.view.View;

/**
 * Stand-in for the support library's action bar, over the framework ActionBar. A window without a
 * title has no bar, and then there is nothing to hide.
 */
public class TitleBar {
    private final ActionBar bar;

    TitleBar(ActionBar bar) {
        this.bar = bar;
    }

    public void setShowHomeEnabled(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
    }

    public void setHomeAsUpEnabled(boolean show) {
        bar.setDisplayHomeAsUpEnabled(show);
    }

    public void setShowTitleEnabled(boolean show) {
        bar.setDisplayShowTitleEnabled(show);
    }

    public void setShowCustomEnabled(boolean show) {
        bar.setDisplayShowCustomEnabled(show);
    }

    public void setCustomView(int layoutId) {
        bar.setCustomView(layoutId);
    }

    public View getCustomView() {
        return bar.getCustomView();
    }

    public void hide() {
        if (bar != null) {
            bar.hide();
        }
    }
}
