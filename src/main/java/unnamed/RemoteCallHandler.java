/*
 * Base for a call made against an ApiConnection. Subclasses provide runRemote, which may throw
 * DeadObjectException, along with completeWithStatus and failWithException. The feature,
 * auto-resolve and minimum-APK-version hooks return fixed defaults (null, false and -1) unless a
 * subclass overrides them.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class RemoteCallHandler {
    public final byte errorCode;

    public RemoteCallHandler(int errorCode) {
        // Narrowed to a byte, so a value outside -128..127 wraps; for example, 200 is stored as
        // -56.
        this.errorCode = (byte) errorCode;
    }

    /**
     * Uses status code 19 and the message "SimpleName: message". Example: a DeadObjectException
     * without a message gives "DeadObjectException: null".
     */
    public static Status statusFromRemoteException(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        StringBuilder sb = new StringBuilder(simpleName);
        sb.append(": ");
        sb.append(localizedMessage);
        return new Status(19, sb.toString(), null);
    }

    public ApiFeature[] getRequiredFeatures(ApiConnection connection) {
        ApiClientInfo clientInfo = (ApiClientInfo) connection.clients.get(null);
        return null;
    }

    public boolean shouldAutoResolve(ApiConnection connection) {
        ApiClientInfo clientInfo = (ApiClientInfo) connection.clients.get(null);
        return false;
    }

    public int getMinApkVersion(ApiConnection connection) {
        ApiClientInfo clientInfo = (ApiClientInfo) connection.clients.get(null);
        return -1;
    }

    public void notifyCallback(CallbackTarget callback, boolean flag) {
    }

    public abstract void completeWithStatus(Status status);

    public abstract void failWithException(Exception exc);

    public abstract void runRemote(ApiConnection connection) throws DeadObjectException;
}
