// Stand-in for appcompat's ActionBarActivity, which no registry here serves: the plain
// framework Activity, whose action bar comes from the manifest's theme.
package android.support.v7.app;

import android.app.Activity;

/**
 * There is no getSupportActionBar here, unlike appcompat.
 */
public class ActionBarActivity extends Activity {
}
