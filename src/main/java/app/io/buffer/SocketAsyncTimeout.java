/*
 * A timeout that reacts to expiry by closing its socket, logging close failures instead of
 * propagating them. A helper turns an IOException into a SocketTimeoutException with the message
 * "timeout", keeping the original as its cause.
 */
package app.io.buffer;

import support.AccessTokenCache;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            // Any Exception from close is logged at WARNING on the shared okio logger and then
            // dropped.
            OkioLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e2) {
            // Only assertion errors accepted by AccessTokenCache.isSocketAssertionError are
            // logged; any other is rethrown.
            if (!AccessTokenCache.isSocketAssertionError(e2)) {
                throw e2;
            }
            OkioLog.logger.log(
                    Level.WARNING,
                    "Failed to close timed out socket " + socket,
                    e2);
        }
    }

    public final IOException toTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // A null argument yields a timeout exception with no cause.
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }
}
