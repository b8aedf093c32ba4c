// Stand-in for Ion's request builder interfaces (Builders.Any.B and friends): the parts of a request
// (progress listener, form parameters, files) and how its response is taken (as text, or into a file).
package evnovik.app;

import java.io.File;

public interface ChainedHandler<A, B, C, D> {
    B setProgressCallback(ProgressCallback callback);

    B addParameter(String name, String value);

    B addFile(String name, File file);

    PendingResponse asString();

    ResponseFuture writeTo(File file);
}
