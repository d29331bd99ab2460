// Stand-in for androidx.databinding.PropertyChangeRegistry (databinding-runtime is not served by
// any registry here): the list of property-change callbacks of an Observable. Callbacks added or
// removed while a notification runs take effect from the next notification.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class PropertyChangeRegistry {
    private final List<Observable.OnPropertyChangedCallback> callbacks = new ArrayList<>();

    public synchronized void add(Observable.OnPropertyChangedCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public synchronized void remove(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /** Tells every callback that property {@code propertyId} of {@code sender} changed. */
    public void notifyCallbacks(Observable sender, int propertyId, Void unused) {
        List<Observable.OnPropertyChangedCallback> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(callbacks);
        }
        for (Observable.OnPropertyChangedCallback c : snapshot) c.onPropertyChanged(sender, propertyId);
    }

    public void notifyChange(Observable observable, int propertyId) {
        notifyCallbacks(observable, propertyId, null);
    }
}
