package unnamed;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's compat activity, over the framework Activity: its title bar
 * is the framework action bar and its fragments are the framework's.
 */
public class CompatActivity extends Activity {

    /**
     * Never null, unlike getSupportActionBar.
     */
    public TitleBar getTitleBar() {
        return new TitleBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
