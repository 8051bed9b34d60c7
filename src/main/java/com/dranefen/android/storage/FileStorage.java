/*
 * Appends byte arrays to files and opens files for read and write, both through RandomAccessFile.
 */
package com.dranefen.android.storage;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileStorage {

	public long saveFile(String filePath, byte[] bytes) {
		// Same as the three-argument form; the whole array is appended.
		return saveFile(filePath, bytes, 0);
	}

	public long saveFile(String filePath, byte[] bytes, int lenght) {
		RandomAccessFile raf = null;
		long fileLength = -1;
		try {
			// Mode rw creates the file if it does not exist; if it cannot be opened, -1 is
			// returned and nothing is written.
			raf = new RandomAccessFile(filePath, "rw");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return fileLength;
		}
		try {
			// Seeking to the current length makes each call append rather than overwrite. For
			// example, a 10-byte file plus 5 bytes returns 15.
			raf.seek(raf.length());

			raf.write(bytes);
			fileLength = raf.length();

			raf.close();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				raf.close();
			} catch (IOException ignored) {
			}
			// -1 signals failure, and the file may already hold part of the bytes.
			return -1;
		}

		return fileLength;
	}

	public RandomAccessFile getFile(String filePath) {
		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(filePath, "rw");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// Returns null if the file cannot be opened; otherwise the caller owns the open handle and
		// must close it.
		return raf;
	}

}
