package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class DumpableWrapper {
    @Deprecated
    public abstract void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    /**
     * T must be both DumpableBase and DumpableMarker. The adapter receives the object together
     * with its store.
     */
    public static <T extends DumpableBase & DumpableMarker> DumpableWrapper create(T t) {
        return new DumpableAdapter(t, t.getStore());
    }
}
