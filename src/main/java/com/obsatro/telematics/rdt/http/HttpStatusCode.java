/*
 * Maps the numeric HTTP status codes the client reacts to onto named constants.
 */
package com.obsatro.telematics.rdt.http;

public enum HttpStatusCode {
  CREATED(201),
  BAD_REQUEST(400),
  FORBIDDEN(403),
  METHOD_NOT_ALLOWED(405),
  TOO_MANY_REQUESTS(429),
  SERVICE_UNAVAILABLE(503),
  INTERNAL_SERVER_ERROR(500);

  private final int code;

  HttpStatusCode(int code) {
    this.code = code;
  }

  /**
   * Compares the code with each constant in turn. Any code not listed, such as 200 or 404, yields
   * null, so callers must handle a null result.
   */
  public static HttpStatusCode fromCode(int code) {
    return code == CREATED.code ? CREATED :
        code == BAD_REQUEST.code ? BAD_REQUEST :
            code == FORBIDDEN.code ? FORBIDDEN :
                code == METHOD_NOT_ALLOWED.code ? METHOD_NOT_ALLOWED :
                    code == TOO_MANY_REQUESTS.code ? TOO_MANY_REQUESTS :
                        code == SERVICE_UNAVAILABLE.code ? SERVICE_UNAVAILABLE :
                            code == INTERNAL_SERVER_ERROR.code ? INTERNAL_SERVER_ERROR : null;
  }
}
