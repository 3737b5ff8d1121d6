/*
 * Wraps a RequestBody and passes its type, length and bytes through unchanged, but writes them via
 * a ForwardingSink that keeps a count. After each chunk reaches the real sink, the running total
 * goes to the listener with fileIndex and uploadId. CarSourceApi.uploadFiles keeps one such total
 * per file index and adds them up into a percentage.
 */
package com.cyravan.maiwo.file;

import com.cyravan.maiwo.net.callback.UploadProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a file part's body and tells the listener, as the bytes go out, how many of this file's
 * bytes were written, the file's length, the file's index and the upload's request code.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final UploadProgressListener listener;
    private final int fileIndex;
    private final int uploadId;

    public ProgressRequestBody(RequestBody requestBody, UploadProgressListener listener, int fileIndex, int uploadId) {
        this.requestBody = requestBody;
        this.listener = listener;
        this.fileIndex = fileIndex;
        this.uploadId = uploadId;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once for each write. The listener gets this value as the total, which is -1 when
        // the wrapped body's length is unknown.
        final long contentLength = contentLength();
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            // The count restarts at 0 on every writeTo, so a body written again reports from the
            // start and does not add to the earlier count.
            long written = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Counted only after super.write returns, so the reported bytes have been handed
                // on, and a write that throws reports nothing.
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) {
                    listener.onUploadProgress(written, contentLength, fileIndex, uploadId);
                }
            }
        });
        requestBody.writeTo(progressSink);
        // progressSink has its own buffer, and without this flush its last bytes, and the final
        // progress call, would not reach the real sink.
        progressSink.flush();
    }
}
