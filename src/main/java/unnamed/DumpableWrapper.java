package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class DumpableWrapper {
    @Deprecated
    public abstract void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    /**
     * T must be both LifecycleOwner and ViewModelStoreOwner. The adapter receives the object together
     * with its store.
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> DumpableWrapper create(T t) {
        return new DumpableAdapter(t, t.getViewModelStore());
    }
}
