package backend;

import android.content.Context;

/** The backend protect.ProtectEngine sets up with the app context before its native bridge. */
public interface SecurityBackend {
    void init(Context context);
}
