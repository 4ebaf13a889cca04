/*
 * Tests of the generated AppSettingsProto messages. The first builds a message, writes it
 * gzip-compressed as a theme file would be, parses it back and compares fields. The second checks
 * that a field the message does not define is kept and written back byte for byte. The third feeds
 * malformed wire data and expects each input to be rejected with InvalidProtocolBufferException.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

public class AppSettingsProtoTest {

    private static AppSettingsProto.ColorEntry color(String key, String value) {
        // Each entry is built from the default instance's builder, so unset fields keep proto
        // defaults.
        AppSettingsProto.ColorEntry.ColorEntryBuilder entry = AppSettingsProto.ColorEntry.getDefaultInstance().toBuilder();
        entry.setKey(key);
        entry.setValue(value);
        return entry.build();
    }

    @Test
    public void settingsSurviveGzipRoundTrip() throws Exception {
        AppSettingsProto.AppSettings.AppSettingsBuilder builder = AppSettingsProto.AppSettings.getDefaultInstance().toBuilder();
        builder.addColors(color("colorAccent", "ffff0000"));
        builder.addColors(color("android:textColorPrimary", "ff00ff00"));
        builder.setExtra("dark").setName("Dark").setAuthor("me").setApplication("ua.solmemex.reedit");
        builder.setEngineVersion(1).setLightStatusBar(true).setDark(true);
        AppSettingsProto.AppSettings settings = builder.build();

        // As a .lqt file: gzip over the message bytes.
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        GZIPOutputStream gz = new GZIPOutputStream(file);
        gz.write(settings.toByteArray());
        gz.close();
        // parseFrom reads the decompressing stream to its end, so the whole gzip body becomes one
        // message.
        AppSettingsProto.AppSettings read = AppSettingsProto.AppSettings.parseFrom(
                new GZIPInputStream(new ByteArrayInputStream(file.toByteArray())));

        assertEquals(settings, read);
        // Equal messages must also hash alike.
        assertEquals(settings.hashCode(), read.hashCode());
        assertEquals("ua.solmemex.reedit", read.getApplication());
        // Repeated colors keep the order they were added in.
        assertEquals("android:textColorPrimary", read.getColorsList().get(1).getKey());
        assertEquals("ff00ff00", read.getColorsList().get(1).getValue());
        assertEquals(1, read.getEngineVersion());
        assertTrue(read.getDark() && read.getLightStatusBar());
        // proto3: fields left at their defaults are not written at all.
        assertEquals(0, AppSettingsProto.AppSettings.getDefaultInstance().toByteArray().length);
    }

    @Test
    public void unknownFieldIsKeptAndWrittenBack() throws Exception {
        // name = "x" (field 8), then field 9 varint 5, which the message does not know.
        byte[] bytes = {66, 1, 'x', 72, 5};
        AppSettingsProto.AppSettings read = AppSettingsProto.AppSettings.parseFrom(new ByteArrayInputStream(bytes));
        assertEquals("x", read.getName());
        // The unknown field stays reachable by its number through getUnknownFields.
        assertEquals(5L, (long) read.getUnknownFields().getField(9).getVarintList().get(0));
        // The output must equal the input, so unknown data survives a read and write cycle
        // unchanged.
        assertArrayEquals(bytes, read.toByteArray());
    }

    @Test
    public void brokenWireDataIsRejected() {
        // A string said to be 5 bytes long that ends after 1; a tag of wire type 7; a name that is not UTF-8.
        byte[][] broken = {{10, 5, 'a'}, {15, 0}, {66, 1, (byte) 0xff}};
        // Each input must fail on its own; any other exception type, or no exception, fails the
        // test.
        for (byte[] bytes : broken) {
            assertThrows(InvalidProtocolBufferException.class,
                    () -> AppSettingsProto.AppSettings.parseFrom(new ByteArrayInputStream(bytes)));
        }
    }
}
