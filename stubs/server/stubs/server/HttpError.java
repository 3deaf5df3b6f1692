/*
 * Part of the stand-in for the MeltaRia backend API (see StubServer.java): an error answer.
 */
package stubs.server;

/** Ends a request with an HTTP error status, e.g. 401 for a missing or unknown token. */
final class HttpError extends RuntimeException {
    final int status;

    HttpError(int status, String message) {
        super(message);
        this.status = status;
    }
}
