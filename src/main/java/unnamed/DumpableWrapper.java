package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class DumpableWrapper {
    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

    /**
     * T must be both LifecycleOwner and ViewModelStoreOwner. The adapter receives the object together
     * with its store.
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> DumpableWrapper create(T owner) {
        return new DumpableAdapter(owner, owner.getViewModelStore());
    }
}
