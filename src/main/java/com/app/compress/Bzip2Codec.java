/*
 * Compresses a string to bzip2 and then Base64 text, and turns raw bzip2 bytes back into a string
 * through Bzip2InputStream, which keeps reading across back-to-back bzip2 streams.
 */
package com.app.compress;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;

public class Bzip2Codec {

	public static String compressAndEncode(String _data) throws Exception {
		String result = _data;

		// Null or empty input is returned unchanged and is not compressed.
		if(result == null || result.length() == 0){
		} else {
		    ByteArrayOutputStream base64Out = new ByteArrayOutputStream();
		    BZip2CompressorOutputStream out = new BZip2CompressorOutputStream(base64Out);
		    out.write(result.getBytes("UTF-8"));
		    // Closing finishes the bzip2 stream, which writes its trailer before the buffer is
		    // read out.
		    out.close();
		    result = Base64.encodeToString(base64Out.toByteArray(), Base64.DEFAULT);
		}

		return result;
	}

	public static String decodeToString(byte[] data){
		String result = "";

		try{
            ByteArrayInputStream base64In = new ByteArrayInputStream(data);
			// The input must be raw bzip2 bytes, because nothing here decodes Base64.
			Bzip2InputStream in = new Bzip2InputStream(base64In);
			InputStreamReader strmRdr = new InputStreamReader(in);
			BufferedReader bufRdr = new BufferedReader(strmRdr);
			String chkLine;
			StringBuilder str = new StringBuilder();
			// readLine strips line terminators, so the lines of a multi-line payload come back
			// joined.
			while((chkLine=bufRdr.readLine()) != null){
				str.append(chkLine);
			}
			result = str.toString();
			
			base64In.close();
			in.close();
			strmRdr.close();
			bufRdr.close();
		}
		catch(Exception e){
			// Any failure is printed and an empty string is returned, because result is set only
			// after the whole read succeeds.
			e.printStackTrace();
		}

		return result;
	}

}
