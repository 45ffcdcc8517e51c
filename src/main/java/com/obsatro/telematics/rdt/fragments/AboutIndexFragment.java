/*
 * Builds the About index screen inside HomeScreenActivity. It swaps the action bar to the menu
 * layout, sets the title and wires the menu button to the drawer. It then fills a list with four
 * entries, whose taps AboutIndexItemClickListener routes by position. A tap on the slogan view
 * opens an outside web address.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.ui.SingleRowAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AboutIndexFragment extends BaseRdtFragment {

    public static AboutIndexFragment newInstance() {
        return new AboutIndexFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_index;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedState) {
        super.onViewCreated(view, savedState);
        ((HomeScreenActivity) this.host.getActivity()).setActionBarTitle(R.layout.action_bar_with_menu_title);
        ((HomeScreenActivity) this.host.getActivity()).checkDrawerItem(6);

        // The title view belongs to the activity's action bar layout, so it is looked up on the
        // activity and not in this fragment's views; a missing view just leaves the title unset.
        final TextView label = (TextView) ((HomeScreenActivity) this.host.getActivity()).findViewById(R.id.actionBarTitle);
        if (label != null) {
            label.setText(this.getString(R.string.aboutBarTitle));
        }

        final ImageButton button = (ImageButton) ((HomeScreenActivity) this.host.getActivity()).findViewById(R.id.actionBarMenu);
        button.setOnClickListener(new AboutMenuClickListener(this));

        // The order of these four entries sets the positions AboutIndexItemClickListener switches
        // on: 0 to 2 for the first three, while the feedback entry at position 3 falls to its
        // default branch.
        final List<String> items = new ArrayList<String>();
        items.add(this.getString(R.string.aboutDisclaimerTitle));
        items.add(this.getString(R.string.aboutEULATitle));
        items.add(this.getString(R.string.aboutThirdPartyTitle));
        items.add(this.getString(R.string.aboutFeedbackTitle));

        final ListView list = (ListView) this.views.findView(R.id.terms_index_List);
        list.setAdapter(new SingleRowAdapter(this.getActivity(), items));
        list.setOnItemClickListener(new AboutIndexItemClickListener(this));

        this.views.setOnClickListener(R.id.about_slogan, new TomtomSiteClickListener(this));
    }

    @Override
    public TaskRequest createTaskRequest() {
        // Returns null, so unlike FeedbackFragment no task class or listener is bound to this
        // screen.
        return null;
    }
}
