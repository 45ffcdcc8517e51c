/*
 * Shows the stored drivers in a filterable list, passes a tapped name to the host activity, and
 * folds the search filter away while the list is scrolled past its top row. onViewCreated wires up
 * the adapter, the row click handler, the search text watcher and the scroll listener.
 * createTaskRequest and refresh fill the adapter from the service's driver table. onScroll and
 * onScrollStateChanged share filterCollapsed, filterHeight and the stored scroll values. Each
 * compares the values from the previous call with the new ones before overwriting them, so
 * collapse and expand fire once per transition.
 */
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
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.SetupScreenActivity;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.task.RDTService;
import com.obsatro.telematics.rdt.ui.Axis;
import com.obsatro.telematics.rdt.ui.DriverListAdapter;
import com.obsatro.telematics.rdt.ui.ExpandCollapseAnimation;
import com.obsatro.telematics.rdt.ui.ExpandMode;

import java.util.ArrayList;

public class DriverListFragment extends BaseRdtFragment
    implements AbsListView.OnScrollListener, TextWatcher
{

    private static final String TAG = DriverListFragment.class.getSimpleName();
    private DriverListAdapter adapter;
    /**
     * Set from the host activity in onAttach and left unset when that cast fails;
     * DriverItemClickListener checks it for null before calling.
     */
    OnDriverSelectedListener driverSelectedListener;
    /**
     * True while the filter is collapsed; it gates which animation may run next.
     */
    private boolean filterCollapsed;
    /**
     * Filter height recorded when the collapse starts, later given to the expand animation as its
     * start height.
     */
    private int filterHeight;
    /**
     * First visible row from the previous onScroll call, compared with the new value before being
     * overwritten.
     */
    private int firstVisibleItem;
    /**
     * Scroll state from the previous onScrollStateChanged call, so the end of a touch scroll can
     * be detected.
     */
    private int scrollState;
    /**
     * Row count from the last onScroll, read by onScrollStateChanged, which receives no count.
     */
    private int itemCount;

    public static DriverListFragment newInstance()
    {
        return new DriverListFragment();
    }

    /**
     * Passes null to the setup activity's showDriverFragment; reached from the back button and
     * from the home menu item.
     */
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
            // A failed cast is only logged, so attaching still completes without a listener.
            driverSelectedListener = (OnDriverSelectedListener)activity;
        }
        catch(ClassCastException e)
        {
            Log.e(TAG, activity.getClass().getSimpleName() + " must implement OnDriverSelectedListener");
        }
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    @Override
    public final TaskRequest createTaskRequest()
    {
        // Puts the result of the driver table's findAll into the adapter that onViewCreated
        // creates, and builds no task request; refresh repeats the same load.
        adapter.setItems(((RDTService)service).repositories.driverTable.findAll());
        return null;
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.fragment_driver_list;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // The home item maps to goBack, and any other item is passed to the base class, whose
        // answer is returned.
        boolean handled = true;
        switch(menuitem.getItemId())
        {
        case android.R.id.home:
            goBack();
            break;

        default:
            handled = super.onOptionsItemSelected(menuitem);
            break;
        }
        return handled;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount)
    {
        // Collapses only on the step from the top row to a later one, while the list has items and
        // the filter is expanded, so it runs once per leave of the top.
        if(totalCount > 0 && !filterCollapsed && firstVisibleItem == 0 && firstVisible > 0)
        {
            LinearLayout filter = (LinearLayout)views.findView(R.id.driver_list_filter_layout);
            ExpandCollapseAnimation collapse = new ExpandCollapseAnimation(filter, ExpandMode.COLLAPSE, Axis.HEIGHT);
            // Read before the animation starts and stored for onScrollStateChanged to pass as the
            // expand animation's startHeight.
            filterHeight = filter.getHeight();
            filter.startAnimation(collapse);
            filterCollapsed = true;
        }
        // Stored after the test, so the next call sees this row as the previous one: moving from
        // row 0 to row 2 collapses, and then moving from 2 to 3 does not.
        firstVisibleItem = firstVisible;
        itemCount = totalCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int newState)
    {
        // Expands when a touch scroll ends in idle or a fling with the list back at row 0 and the
        // filter collapsed.
        if(itemCount > 0 && filterCollapsed && firstVisibleItem == 0 && scrollState == SCROLL_STATE_TOUCH_SCROLL
                && (newState == SCROLL_STATE_IDLE || newState == SCROLL_STATE_FLING))
        {
            LinearLayout filter = (LinearLayout)views.findView(R.id.driver_list_filter_layout);
            ExpandCollapseAnimation expand = new ExpandCollapseAnimation(filter, ExpandMode.EXPAND, Axis.HEIGHT);
            expand.startHeight = filterHeight;
            filter.startAnimation(expand);
            filterCollapsed = false;
        }
        // Saved last, so the test above sees the state that came before newState: TOUCH_SCROLL
        // followed by IDLE at row 0 expands, while IDLE followed by FLING does not.
        scrollState = newState;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
        // Each change passes the whole current search text to the adapter's filter; nothing is
        // filtered while no adapter exists.
        if(adapter != null)
            adapter.getFilter().filter(text);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        ((SetupScreenActivity)host.getActivity()).setActionBarTitle(R.layout.action_bar_with_back);
        TextView title = (TextView)((SetupScreenActivity)host.getActivity()).findViewById(R.id.actionBarTitle);
        if(title != null)
            title.setText(R.string.drivListBarTitle);
        DriverPrefs driverPrefs = new DriverPrefs(host.getActivity());
        ListView listview = (ListView)views.findView(R.id.driver_list_list);
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The adapter is kept across view recreation, so a new view reuses it and its loaded items
        // instead of starting empty.
        if(adapter == null)
            adapter = new DriverListAdapter(host.getActivity(), new ArrayList());
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new DriverItemClickListener(this));
        views.addTextWatcher(this, R.id.driver_list_search);
        // The hint banner is shown or hidden according to driverPrefs.hintDriver, using the
        // banner's layout and cross ids and its preference key.
        setBannerVisible(driverPrefs.hintDriver, R.id.driver_list_hint_layout, R.id.driver_list_hint_cross, "rdt.hint_driver");
        listview.setOnScrollListener(this);
        ((ImageButton)((SetupScreenActivity)host.getActivity()).findViewById(R.id.actionBarBack)).setOnClickListener(new BackClickListener(this));
    }

    @Override
    public final void refresh()
    {
        adapter.setItems(((RDTService)service).repositories.driverTable.findAll());
    }
}
