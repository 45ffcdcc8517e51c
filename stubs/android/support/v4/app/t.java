package android.support.v4.app;

/** Stand-in: the support library's DialogFragment under its one-letter name. */
public class t extends DialogFragment {
}
