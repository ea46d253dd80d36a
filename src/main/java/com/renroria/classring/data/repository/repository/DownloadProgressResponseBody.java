/*
 * Wraps an OkHttp ResponseBody so that reading it reports download progress. source() builds one
 * buffered source around a counting ForwardingSource. Each read adds its byte count to a running
 * total and passes the total, the content length and an end-of-stream flag to the listener.
 * Content type and length come straight from the wrapped body.
 */
package com.renroria.classring.data.repository.repository;

import com.renroria.classring.domain.beans.DownloadProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class DownloadProgressResponseBody extends ResponseBody{

    private ResponseBody responseBody;
    private DownloadProgressListener progressListener;
    private BufferedSource bufferedSource;

    public DownloadProgressResponseBody(ResponseBody responseBody,
                                        DownloadProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    private Source wrapSource(Source source) {

        return new ForwardingSource(source) {
            // The count lives in the forwarding source, and source() caches that source, so each
            // body keeps one running total.
            long totalBytesRead = 0;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // -1 marks end of stream and is left out of the total. For example, reads of 8192
                // and 1000 followed by -1 report 9192 with the flag true.
                if(bytesRead == -1){
                    totalBytesRead += 0;
                } else {
                    totalBytesRead += bytesRead;
                }
                if(progressListener !=null) {
                    // OkHttp returns -1 here when the length is unknown, and that value reaches
                    // the listener unchanged.
                    long fullLength = responseBody.contentLength();
                    progressListener.onProgress(totalBytesRead,fullLength,bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source(){
        // Caching makes repeated calls share one stream and one progress count instead of wrapping
        // the raw source again.
        if(bufferedSource == null ){
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }
}
