/*
 * Maps network, API and driver error enums to string resource ids for ErrorReporter. handleError
 * calls it only when no callback matched, so any side effects here happen only in that case.
 */
package com.obsatro.telematics.rdt.support;

import android.widget.Toast;

import com.obsatro.business.api.client.error.ApiError;
import com.obsatro.business.commons.net.NetworkError;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.common.ErrorReporter;
import com.obsatro.telematics.rdt.common.FragmentHost;
import com.obsatro.telematics.rdt.util.AppUtils;

/**
 * Class which helps in mapping an error thrown by the back-end to an appropriate will-happen class.
 * It uses java enums for the error strings.
 */
public final class ErrorMessageMapper extends ErrorReporter {

    /**
     * Constructor.
     * 
     * @param host
     *            fragment host
     */
    public ErrorMessageMapper(final FragmentHost host) {
        super(host);
    }

    /*
     * Maps error code to string resource id.
     */
    @Override
    public final Integer getErrorMessage(Enum error) {
        Integer msgResId = null;
        if (error == NetworkError.TIMEOUT) {
            msgResId = R.string.error_timeout;
        } else if (error == NetworkError.HTTP_ERROR
                || error == NetworkError.SERVER_NOT_AVAILABLE) {
            msgResId = R.string.error_http;
        } else if (error == NetworkError.GENERAL || error == ApiError.GENERAL) {
            msgResId = R.string.error_general;
        } else if (error == ApiError.ACCESS_DENIED) {
            // Access denied also resets the stored last-refresh time to -1.
            DriverPrefs.clearLastRefresh(context);
            msgResId = R.string.error_access_denied;
        } else if (error == ApiError.FPS_FLOOD_STATE) {
            msgResId = R.string.error_fps;
        } else if (error == ApiError.LOGIN_FAILED) {
            // The mapper shows its own toast and returns null, so handleError shows no second
            // toast.
            Toast.makeText(context, R.string.login_failed, Toast.LENGTH_LONG).show();
            AppUtils.clearPreferences(context);
        } else if (error == DriverErrorCode.DRIVER_MISSING) {
            Toast.makeText(context, R.string.error_driver_missing, Toast.LENGTH_LONG).show();
            AppUtils.clearPreferences(context);
        } else if (error == ApiError.NOT_SUPPORTED) {
            msgResId = R.string.error_feature_not_supported;
        } else {
            // Any unlisted error, for example DriverErrorCode.DRIVER_PIN_INVALID, falls back to
            // the general message.
            msgResId = R.string.error_general;
        }
        return msgResId;
    }

}
