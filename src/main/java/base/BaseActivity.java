/*
 * Base screen giving every subclass a one-call short toast for plain text.
 */
package base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/** The app's base screen. */
public class BaseActivity extends AppCompatActivity {

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
