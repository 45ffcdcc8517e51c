/*
 * Runs each support-style fragment through a platform DialogFragment host, which forwards
 * lifecycle calls to it. On restore, the host rebuilds the fragment by reflection from the class
 * name and arguments stored in its own bundle.
 */
package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment. The work is handed on to a platform fragment
 * ({@link Host}) that the platform FragmentManager runs.
 */
public class Fragment {

    private Activity activity;
    private FragmentManager fragmentManager;
    private Bundle arguments;
    private Fragment targetFragment;
    private int targetRequestCode;

    Host host = new Host(this);

    public Bundle getArguments() {
        return arguments;
    }

    /**
     * Sets the arguments without any check, unlike the support library, which throws
     * IllegalStateException when the fragment is already active.
     */
    public void setArguments(Bundle args) {
        arguments = args;
        host.getArguments().putBundle("args", args);
    }

    public Activity getActivity() {
        return activity;
    }

    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public final void setTargetFragment(Fragment fragment, int requestCode) {
        targetFragment = fragment;
        targetRequestCode = requestCode;
    }

    public final Fragment getTargetFragment() {
        return targetFragment;
    }

    public final int getTargetRequestCode() {
        return targetRequestCode;
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public final Resources getResources() {
        return activity.getResources();
    }

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    /** The platform fragment that runs a {@link Fragment}; it is rebuilt from its class name on restore. */
    public static final class Host extends android.app.DialogFragment {

        Fragment owner;

        public Host() {
            setArguments(new Bundle());
        }

        Host(Fragment owner) {
            this();
            this.owner = owner;
            getArguments().putString("class", owner.getClass().getName());
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (owner == null) {
                try {
                    owner = (Fragment) Class.forName(getArguments().getString("class")).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                owner.host = this;
                owner.arguments = getArguments().getBundle("args");
            }
            owner.activity = getActivity();
            // The cast requires the activity to be a FragmentActivity.
            owner.fragmentManager = ((FragmentActivity) owner.activity).getSupportFragmentManager();
            owner.onAttach(owner.activity);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // the platform shows every fragment without a container as a dialog; only dialogs are
            setShowsDialog(owner instanceof DialogFragment);
            owner.onCreate(savedInstanceState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return owner.createDialog(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return owner.onCreateView(inflater, container, state);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            owner.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onResume() {
            super.onResume();
            owner.onResume();
        }

        @Override
        public void onPause() {
            owner.onPause();
            super.onPause();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            owner.onSaveInstanceState(outState);
        }

        @Override
        public void onDestroyView() {
            owner.onDestroyView();
            super.onDestroyView();
        }

        @Override
        public void onDestroy() {
            owner.onDestroy();
            super.onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            owner.activity = null;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            return owner.onOptionsItemSelected(item);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            owner.onActivityResult(requestCode, resultCode, data);
        }
    }
}
