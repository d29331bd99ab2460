package backend;

import android.content.Context;

/** The backend protect.ProtectEngine uses when none was set: keeps the application context. */
public class DefaultSecurityBackend implements SecurityBackend {
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
