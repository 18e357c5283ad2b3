/*
 * Wraps a commons-compress bzip2 decoder so that reading continues across bzip2 streams placed one
 * after another in a single source. When one decoder reaches its end and the source still reports
 * available bytes, a new decoder is started on the same source.
 */
package com.app.compress;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.compressors.CompressorInputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

public class Bzip2InputStream extends CompressorInputStream {

	private BZip2CompressorInputStream iStrm;
	/**
	 * Keeps the underlying source so that a new decoder can be opened on it for each following
	 * stream.
	 */
	private InputStream _iStrm;

	public Bzip2InputStream(InputStream iStrm) throws IOException {
		this._iStrm = iStrm;
		this.iStrm = new BZip2CompressorInputStream(iStrm);
	}

	@Override
	public int read() throws IOException {
		int read = iStrm.read();
		// continue with the next concatenated bzip2 stream, if any
		if (read == -1 && _iStrm.available() > 0 ) {
			this.iStrm = new BZip2CompressorInputStream(_iStrm);
			read = iStrm.read();
		}
		return read;
	}

	@Override
	public int read(byte b[], int off, int len) throws IOException {
		if (off < 0 || len < 0 || off + len > b.length) {
			throw new IndexOutOfBoundsException();
		}

		// Bytes are pulled one at a time through read(), so bulk reads also switch between
		// streams. The method returns -1 only when the first byte is already at the end.
		int c = read();
		if (c == -1) {
			return -1;
		}
		int i = 1;
		b[off] = (byte) c;

		while (i < len) {
			c = read();
			if (c == -1) {
				break;
			}
			b[off + i] = (byte) c;
			i++;
		}
		return i;
	}

	@Override
	public void close() throws IOException {
		iStrm.close();
		_iStrm.close();
	}

}
