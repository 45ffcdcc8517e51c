/*
 * Supplies TLS sockets to the Apache client from a JSSE SSLContext rather than from the context
 * the parent factory builds out of its trust store.
 */
package com.obsatro.telematics.rdt.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

final class TlsSocketFactory extends SSLSocketFactory {

  /**
   * Field initialisers run after super(truststore) but before the constructor body, so the context
   * already exists when init is called. getInstance can throw NoSuchAlgorithmException, which the
   * constructor declares.
   */
  private final SSLContext sslContext = SSLContext.getInstance("TLS");

  public TlsSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
    super(truststore);

    // Platform default trust managers validate the server certificate chain
    sslContext.init(null, null, null);
  }

  @Override
  public final Socket createSocket() throws IOException {
    return sslContext.getSocketFactory().createSocket();
  }

  @Override
  public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
    return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
  }
}
