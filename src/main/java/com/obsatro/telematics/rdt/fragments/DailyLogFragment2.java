package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obsatro.business.commons.application.TaskBinding;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.task.RDTService;
import com.obsatro.telematics.rdt.task.RefreshTask;
import com.obsatro.telematics.rdt.ui.HistoryListAdapter;
import com.obsatro.telematics.rdt.ui.RDTGraph;

import java.util.Calendar;
import java.util.List;

/**
 * Daily log: the chosen day's working times as a list and as the 24-hour graph. The day is
 * counted back from today and kept by the {@link DailyLogHost}.
 */
public final class DailyLogFragment2 extends BaseRdtFragment implements PullToRefreshBase.OnRefreshListener {

    View syncIndicator;

    public static DailyLogFragment2 newInstance() {
        return new DailyLogFragment2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_log;
    }

    @Override
    public TaskRequest createTaskRequest() {
        return new TaskRequest(this, null, new TaskBinding(RefreshTask.class, new SyncCallback2(this)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((HomeScreenActivity) host.getActivity()).setActionBarTitle(R.layout.action_bar_with_menu_title_subtitle);
        ((HomeScreenActivity) host.getActivity()).checkDrawerItem(3);
        syncIndicator = views.findView(R.id.syncIndicator);
        ((PullToRefreshBase) views.findView(R.id.content)).setOnRefreshListener(this);
    }

    @Override
    public void onTasksReady() {
        reloadData();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        forceRefresh();
    }

    /** Shows the records that started on the chosen day. */
    @Override
    protected void reloadData() {
        if (service == null || D == null) {
            return;
        }
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -((DailyLogHost) D).getCurrentPosition());
        long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        List records = ((RDTService) service).repositories.workingTimeDao
                .findInRange(new DriverPrefs(D).currentDriverKey, start, day.getTimeInMillis() - 1);
        ((ListView) views.findView(R.id.dailyLogList)).setAdapter(new HistoryListAdapter(D, records));
        ((RDTGraph) views.findView(R.id.dailyLogGraph)).setWorkingTimes(records);
    }
}
