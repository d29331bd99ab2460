// Stand-in for androidx.databinding.Observable (databinding-common is not on the class path
// here): an object whose properties can be watched; used by ui/databinding/ObservableBinding.kt.
package androidx.databinding;

public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** @param propertyId the changed property's id, or 0 when all properties changed */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
