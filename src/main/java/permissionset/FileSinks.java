package permissionset;

import java.io.File;
import java.io.IOException;

import app.io.file.FileSink;

/** Holder of the factory type that makes a {@link FileSink} for a file (as its one caller uses it). */
public final class FileSinks {
    private FileSinks() {
    }

    /** Makes sinks for files. */
    public interface SinkFactory {
        boolean isSupported();

        FileSink create(File file) throws IOException;
    }
}
