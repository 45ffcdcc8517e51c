/*
 * Binds a Session to a ServiceClient subclass that declares no requests of its own and exposes one
 * public DriverMapper per instance.
 */
package com.obsatro.business.app.session;

import com.obsatro.business.app.client.core.ServiceClient;
import com.obsatro.business.app.client.core.Session;
import com.obsatro.business.commons.model.DriverMapper;

public final class SessionHolder extends ServiceClient
{
    public final DriverMapper driverMapper = new DriverMapper();

    public SessionHolder(final Session session)
    {
        super(session);
    }
}
