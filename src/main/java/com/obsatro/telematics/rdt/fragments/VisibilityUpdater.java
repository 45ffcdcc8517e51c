/*
 * Shows or hides the owning fragment's sync indicator to match a task status.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.business.commons.application.ActivityRunnable;

final class VisibilityUpdater extends ActivityRunnable
{

  final DailyLogSyncCallback owner;
  final TaskStatus state;

  VisibilityUpdater(DailyLogSyncCallback owner, TaskStatus state)
  {
    super();
    this.owner = owner;
    this.state = state;
  }

  @Override
  protected final void execute()
  {
    // started is checked first, so a status with both flags set shows the indicator. With neither
    // flag set, visibility is left as it was.
    if(state.started)
    {
      owner.fragment.syncIndicator.setVisibility(View.VISIBLE);
      return;
    }
    if(state.finished)
    {
      owner.fragment.syncIndicator.setVisibility(View.GONE);
    }
  }
}
