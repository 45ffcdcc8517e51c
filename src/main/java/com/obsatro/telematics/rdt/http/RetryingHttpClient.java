/*
 * Sends form-encoded POSTs through the Apache HTTP client and reports the response status as an
 * HttpStatusCode. create builds a client with 10-second connect and read timeouts, HTTP/1.1, UTF-8
 * and a thread-safe connection manager for http on port 80 and https on port 443. If any of that
 * setup throws, it falls back to a default client. post retries protocol and I/O failures through
 * retryAttempt, then raises an AppException carrying a NetworkError code.
 */
package com.obsatro.telematics.rdt.http;

import android.util.Log;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.net.NetworkError;

import java.io.IOException;
import java.security.KeyStore;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class RetryingHttpClient extends DefaultHttpClient {
  private static final String tag = RetryingHttpClient.class.getSimpleName();

  private RetryingHttpClient() {
  }

  private RetryingHttpClient(final ClientConnectionManager conman, final HttpParams params) {
    super(conman, params);
  }

  /**
   * Logs the failure and returns the next attempt number. Once that number reaches 3, it throws an
   * AppException with the given error code and the original exception as its cause.
   */
  private static int retryAttempt(int attempt, Exception e, Enum errorCode) throws AppException {
    Log.e(tag, "http request failed, attempt #" + attempt + " failed, msg = " + e.getMessage(), e);
    attempt += 1;
    if (attempt >= 3) {
      throw new AppException(errorCode, e.getMessage(), e);
    } else {
      return attempt;
    }
  }

  public static RetryingHttpClient create() {
    RetryingHttpClient client;
    try {
      KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
      // load(null, null) initialises an empty key store, since a KeyStore must be loaded before it
      // can be used.
      trustStore.load(null, null);

      SSLSocketFactory factory = new TlsSocketFactory(trustStore);
      factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

      int timeoutConnection = 10000;
      int timeoutSocket = 10000;

      HttpParams params = new BasicHttpParams();
      HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
      HttpConnectionParams.setSoTimeout(params, timeoutSocket);

      HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
      HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

      SchemeRegistry registry = new SchemeRegistry();
      registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
      registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

      ClientConnectionManager conman = new ThreadSafeClientConnManager(params, registry);
      client = new RetryingHttpClient(conman, params);
    } catch (Exception ex) {
      // Any setup failure yields a client with the library's default parameters and connection
      // manager, so the timeouts above do not apply.
      client = new RetryingHttpClient();
    }
    return client;
  }

  /**
   * SneakyThrows lets the AppException leave post without a throws clause.
   */
  @SneakyThrows
  public final HttpStatusCode post(String url, List<NameValuePair> list) {
    int attempt = 0;
    HttpPost request = new HttpPost(url);
    do {
      try {
        // The entity is rebuilt on each pass, so every retry sends a fresh form body.
        request.setEntity(new UrlEncodedFormEntity(list, HTTP.UTF_8));
        HttpResponse response = execute(request);
        // The body is not read; consuming it frees the connection for the client's next request.
        if (response.getEntity() != null) {
          response.getEntity().consumeContent();
        }
        return HttpStatusCode.fromCode(response.getStatusLine().getStatusCode());
      } catch (ClientProtocolException e) {
        // An AppException thrown inside a catch clause is not caught by the later catch blocks.
        // Failures on attempts 0, 1 and 2 return 1, then 2, then throw, so at most three requests
        // go out.
        attempt = retryAttempt(attempt, e, NetworkError.WEIRD_HTTP_ERROR);
      } catch (IOException e) {
        attempt = retryAttempt(attempt, e, NetworkError.SERVER_NOT_AVAILABLE);
      } catch (Exception e) {
        // Any other exception fails at once, without a retry.
        Log.e(tag, e.getMessage(), e);
        throw new AppException(NetworkError.GENERAL, e.getMessage(), e);
      }
    } while (true);
  }
}
