/*
 * Writes a two-line diagnostic dump of one lifecycle owner and one view-model store, each line led
 * by the caller's prefix, so the pair can be printed wherever a DumpableWrapper is expected.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

/**
 * The DumpableWrapper of one owner and its view-model store (androidx LoaderManagerImpl is
 * package-private).
 */
public class DumpableAdapter extends DumpableWrapper {
    public final LifecycleOwner owner;
    public final ViewModelStore store;

    public DumpableAdapter(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        this.store = store;
    }

    @Override
    public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args) {
        // Each value goes on its own prefixed line and is printed through its toString.
        writer.print(prefix);
        writer.print("owner=");
        writer.println(owner);
        writer.print(prefix);
        writer.print("store=");
        writer.println(store);
    }
}
