/*
 * Routes taps on the About index list to the matching screen by row position, calling
 * HomeScreenActivity through the owning fragment's host.
 */
package com.obsatro.telematics.rdt.fragments;

import android.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.obsatro.telematics.rdt.HomeScreenActivity;

final class AboutIndexItemClickListener implements AdapterView.OnItemClickListener {

    final AboutIndexFragment owner;

    AboutIndexItemClickListener(final AboutIndexFragment owner) {
        this.owner = owner;
    }

    @Override
	public void onItemClick(final AdapterView<?> parent, final View view,
                                   final int position, final long id) {
       // Positions 0, 1 and 2 each open a fixed screen. Every other position, including 3 for the
       // feedback row, opens a new FeedbackFragment with tag fef and a fade transition, so any
       // added row would also land there.
       switch (position) {
            case 0:
                ((HomeScreenActivity) this.owner.host.getActivity()).showAdFragment();
                break;
            case 1:
                ((HomeScreenActivity) this.owner.host.getActivity()).showEventFragment();
                break;
            case 2:
                ((HomeScreenActivity) this.owner.host.getActivity()).showAlertFragment();
                break;
            default:
                ((HomeScreenActivity) this.owner.host.getActivity()).showFragment(new FeedbackFragment(), "fef",
                        FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                break;
        }
    }
}
