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
 * Stand-in for the support library's Fragment, under the one-letter names its callers use. The
 * work is handed on to a platform fragment ({@link Host}) that the platform FragmentManager runs.
 */
public class u {

    /** Activity the fragment is attached to. */
    public Activity D;
    /** Fragment manager of that activity. */
    public ad C;
    /** Arguments. */
    public Bundle r;
    /** Target fragment and its request code. */
    public u s;
    public int u;

    Host host = new Host(this);

    public Bundle getArguments() {
        return r;
    }

    public void setArguments(Bundle args) {
        e(args);
    }

    public final void e(Bundle args) {
        r = args;
        host.getArguments().putBundle("args", args);
    }

    public Activity getActivity() {
        return D;
    }

    public final String a(int resId) {
        return f().getString(resId);
    }

    public final String getString(int resId) {
        return a(resId);
    }

    /** Starts an activity. */
    public final void a(Intent intent) {
        D.startActivity(intent);
    }

    public final Resources f() {
        return D.getResources();
    }

    public final Resources getResources() {
        return f();
    }

    public void onAttach(Activity activity) {
    }

    public void a(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void m() {
    }

    public void d() {
    }

    public void d(Bundle outState) {
    }

    public void s() {
    }

    public void o() {
    }

    public boolean a(MenuItem item) {
        return false;
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }

    Dialog createDialog() {
        return null;
    }

    /** The platform fragment that runs a {@link u}; it is rebuilt from its class name on restore. */
    public static final class Host extends android.app.DialogFragment {

        u owner;

        public Host() {
            setArguments(new Bundle());
        }

        Host(u owner) {
            this();
            this.owner = owner;
            getArguments().putString("class", owner.getClass().getName());
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (owner == null) {
                try {
                    owner = (u) Class.forName(getArguments().getString("class")).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                owner.host = this;
                owner.r = getArguments().getBundle("args");
            }
            owner.D = getActivity();
            owner.C = ((FragmentActivity) owner.D).b;
            owner.onAttach(owner.D);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // the platform shows every fragment without a container as a dialog; only dialogs are
            setShowsDialog(owner instanceof DialogFragment);
            owner.a(savedInstanceState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return owner.createDialog();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return owner.a(inflater, container, state);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            owner.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onResume() {
            super.onResume();
            owner.m();
            owner.onResume();
        }

        @Override
        public void onPause() {
            owner.d();
            owner.onPause();
            super.onPause();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            owner.d(outState);
        }

        @Override
        public void onDestroyView() {
            owner.s();
            super.onDestroyView();
        }

        @Override
        public void onDestroy() {
            owner.o();
            super.onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            owner.D = null;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            return owner.a(item);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            owner.a(requestCode, resultCode, data);
        }
    }
}
