package com.obsatro.telematics.rdt.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.rdt.SetupScreenActivity;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.task.RDTService;
import com.obsatro.telematics.rdt.ui.Axis;
import com.obsatro.telematics.rdt.ui.DriverListAdapter;
import com.obsatro.telematics.rdt.ui.ExpandCollapseAnimation;
import com.obsatro.telematics.rdt.ui.ExpandMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored drivers with a search filter that collapses as the list scrolls down and
 * expands again at the top.
 */
public class DriverListFragment extends BaseRdtFragment
    implements AbsListView.OnScrollListener, TextWatcher
{

    private static final String TAG = DriverListFragment.class.getSimpleName();
    private DriverListAdapter adapter;
    OnDriverSelectedListener driverSelectedListener;
    /**
     * True while the filter is collapsed, despite the name; it gates which animation may run next.
     */
    private boolean filterShown;
    /**
     * Height of the filter before collapsing, reused as the start height when it expands again.
     */
    private int filterHeight;
    private int firstVisibleItem;
    private int scrollState;
    private int visibleItemCount;

    public DriverListFragment()
    {
        adapter = null;
        scrollState = 0;
        firstVisibleItem = 0;
        visibleItemCount = 0;
        filterShown = false;
        filterHeight = 0;
    }

    public static DriverListFragment newInstance()
    {
        return new DriverListFragment();
    }

    final void goBack()
    {
        ((SetupScreenActivity)host.getActivity()).showDriverFragment(null);
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // A host that does not implement the interface is only logged; the listener stays null
            // and item clicks are then ignored.
            driverSelectedListener = (OnDriverSelectedListener)activity;
        }
        catch(ClassCastException classcastexception)
        {
            Log.e(TAG, (new StringBuilder()).append(activity.getClass().getSimpleName()).append(" must implement OnDriverSelectedListener").toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final TaskRequest createTaskRequest()
    {
        // Loads the drivers synchronously and returns no request, so no background task runs for
        // this screen. Assumes onViewCreated has already created the adapter.
        List list = ((RDTService)service).repositories.driverTable.findAll();
        adapter.setItems(list);
        return null;
    }

    @Override
    public final int getLayoutId()
    {
        return com.obsatro.telematics.rdt.R.layout.fragment_driver_list;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        boolean flag = true;
        switch(menuitem.getItemId())
        {
        case android.R.id.home:
            goBack();
            break;

        default:
            flag = super.onOptionsItemSelected(menuitem);
            break;
        }
        return flag;
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        // Collapses only on the step from the top row to a later one, while items are visible and
        // the filter is expanded, so it runs once per leave of the top.
        if(k > 0 && !filterShown && firstVisibleItem == 0 && i > 0)
        {
            LinearLayout linearlayout = (LinearLayout)views.findView(com.obsatro.telematics.rdt.R.id.driver_list_filter_layout);
            ExpandCollapseAnimation expandcollapseanimation = new ExpandCollapseAnimation(linearlayout, ExpandMode.COLLAPSE, Axis.HEIGHT);
            // The height is read before the animation starts, while the layout still has its full
            // size.
            filterHeight = linearlayout.getHeight();
            linearlayout.startAnimation(expandcollapseanimation);
            filterShown = true;
        }
        firstVisibleItem = i;
        visibleItemCount = k;
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
        // Expands when a touch scroll (state 1) ends in idle (0) or fling (2) with the list back
        // at row 0 and the filter collapsed.
        if(visibleItemCount > 0 && filterShown && firstVisibleItem == 0 && scrollState == 1 && (i == 0 || i == 2))
        {
            LinearLayout linearlayout = (LinearLayout)views.findView(com.obsatro.telematics.rdt.R.id.driver_list_filter_layout);
            ExpandCollapseAnimation expandcollapseanimation = new ExpandCollapseAnimation(linearlayout, ExpandMode.EXPAND, Axis.HEIGHT);
            expandcollapseanimation.startHeight = filterHeight;
            linearlayout.startAnimation(expandcollapseanimation);
            filterShown = false;
        }
        scrollState = i;
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // Text can change before the adapter exists; the filter is skipped until then.
        if(adapter != null)
            adapter.getFilter().filter(charsequence);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        ((SetupScreenActivity)host.getActivity()).setActionBarTitle(Integer.valueOf(com.obsatro.telematics.rdt.R.layout.action_bar_with_back));
        TextView textview = (TextView)((SetupScreenActivity)host.getActivity()).findViewById(com.obsatro.telematics.rdt.R.id.actionBarTitle);
        if(textview != null)
            textview.setText(com.obsatro.telematics.rdt.R.string.drivListBarTitle);
        DriverPrefs driverprefs = new DriverPrefs(host.getActivity());
        ListView listview = (ListView)views.findView(com.obsatro.telematics.rdt.R.id.driver_list_list);
        // Choice mode 1 is single choice.
        listview.setChoiceMode(1);
        // The adapter survives view recreation so its items and filter are kept.
        if(adapter == null)
            adapter = new DriverListAdapter(host.getActivity(), new ArrayList());
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new DriverItemClickListener(this));
        views.addTextWatcher(this, new int[] {
            com.obsatro.telematics.rdt.R.id.driver_list_search
        });
        setBannerVisible(driverprefs.hintDriver, com.obsatro.telematics.rdt.R.id.driver_list_hint_layout, com.obsatro.telematics.rdt.R.id.driver_list_hint_cross, "rdt.hint_driver");
        listview.setOnScrollListener(this);
        ((ImageButton)((SetupScreenActivity)host.getActivity()).findViewById(com.obsatro.telematics.rdt.R.id.actionBarBack)).setOnClickListener(new BackClickListener(this));
    }

    @Override
    public final void refresh()
    {
        List list = ((RDTService)service).repositories.driverTable.findAll();
        adapter.setItems(list);
    }
}
