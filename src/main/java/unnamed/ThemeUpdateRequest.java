/*
 * Writes a theme to a content Uri in a small binary format, then runs the completion callback.
 * accept opens the Uri through the application's content resolver and writes one version byte
 * uncompressed. It then gzips the body: a 4-byte big-endian length and the UTF-8 bytes of the
 * theme's Moshi JSON, then a 4-byte image length and the image bytes, or a zero length when there
 * is no image. Any throwable, checked or not, is rethrown unwrapped through sneakyThrow.
 */
package unnamed;

import android.net.Uri;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPOutputStream;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import okio.Buffer;

import ua.solmemex.reedit.SRApplication;
import ua.solmemex.reedit.db.objects.theme.SVTheme;

public final class ThemeUpdateRequest implements ExceptionHandler {
    public final SVTheme theme;
    public final Runnable callback;

    public ThemeUpdateRequest(SVTheme theme, Runnable callback) {
        this.theme = theme;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        try {
            SVTheme theme = this.theme;
            Uri uri = (Uri) obj;
            OutputStream out = SRApplication.Companion.getContext().getContentResolver().openOutputStream(uri);
            // openOutputStream may return null, and this fails fast with a NullPointerException in
            // that case.
            Intrinsics.checkNotNull(out);
            // The callback runs only after the streams are closed, so a write that throws never
            // reaches it.
            GuardedRunnable guardedRunnable = new GuardedRunnable(this.callback);
            // format version byte, then the gzipped length-prefixed theme JSON and optional image bytes
            out.write(2);
            DataOutputStream dataOutputStream = new DataOutputStream(new GZIPOutputStream(out));
            try {
                JsonAdapter<SVTheme> themeAdapter = SRJsonDB.themeAdapter;
                Buffer buffer = new Buffer();
                try {
                    // Writing to an in-memory okio Buffer does no real I/O, so an IOException here
                    // is turned into an AssertionError.
                    themeAdapter.toJson(JsonWriter.of(buffer), theme);
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
                Charset charset = Charsets.UTF_8;
                // Draining the whole buffer gives the JSON text, which is re-encoded so the length
                // prefix counts bytes, not characters. For example, a 3-character string
                // containing one 2-byte letter writes a length of 4.
                String json = buffer.readString(buffer.size(), charset);
                byte[] bytes = json.getBytes(charset);
                dataOutputStream.writeInt(bytes.length);
                dataOutputStream.write(bytes);
                if (theme.image != null) {
                    byte[] image = theme.image;
                    Intrinsics.checkNotNull(image);
                    dataOutputStream.writeInt(image.length);
                    byte[] imageBytes = theme.image;
                    Intrinsics.checkNotNull(imageBytes);
                    dataOutputStream.write(imageBytes);
                } else {
                    // A zero length marks an absent image, so a reader always finds the length
                    // field.
                    dataOutputStream.writeInt(0);
                }
            } catch (Throwable error) {
                // On failure the stream is closed with the error attached, so a failing close does
                // not hide the original error, which is then rethrown.
                CloseableKt.closeFinally(dataOutputStream, error);
                throw error;
            }
            CloseableKt.closeFinally(dataOutputStream, null);
            dataOutputStream.close();
            guardedRunnable.run();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
