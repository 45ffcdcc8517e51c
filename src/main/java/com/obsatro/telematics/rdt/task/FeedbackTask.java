/*
 * Builds a form from the shared session's account and user plus the given text, and posts it to
 * the session's server URL with "/feedback" appended. It returns whatever the post call returns.
 * The session is read when the task runs, not when it is built.
 */
package com.obsatro.telematics.rdt.task;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.BackgroundTask;
import com.obsatro.business.platform.account.session.SessionManager;
import com.obsatro.telematics.rdt.http.RetryingHttpClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts the user's feedback to the fleet server and returns the server's status code.
 */
public final class FeedbackTask extends BackgroundTask {

    private final String text;

    public FeedbackTask(String text) {
        this.text = text;
    }

    @Override
    protected final Object run() throws AppException {
        // The cast to RDTService means the task only works when the service executes it.
        SessionManager manager = SessionManager.getInstance(((RDTService) service).getApplicationContext());
        List<NameValuePair> form = new ArrayList<NameValuePair>();
        form.add(new BasicNameValuePair("account", manager.session.account));
        form.add(new BasicNameValuePair("user", manager.session.user));
        form.add(new BasicNameValuePair("text", text));
        return RetryingHttpClient.create().post(manager.session.url + "/feedback", form);
    }
}
