package android.support.v7.app;

/** Stand-in for appcompat's ActionBarActivity. */
public class ActionBarActivity extends AppCompatActivity {
}
