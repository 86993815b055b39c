/*
 * Produces a stable per-install identifier string and persists it in a file named GENERATED_ID in
 * the app's files directory, caching it in a static field for the rest of the process. getDeviceId
 * is the only public entry point. On first use it builds a UUID from readAndroidId and the package
 * name, writes it with writeFile and reads it back with readFile, so later launches return the
 * file's contents.
 */
package com.seltatix.DrabeLioCoreSDK.Utils;

import timber.log.Timber;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Random;
import java.util.UUID;

public abstract class DeviceIdProvider {
	/**
	 * Null until getDeviceId has produced a value; stays null after a failed attempt, so the next
	 * call tries again.
	 */
	private static String cachedId;
	/**
	 * A missing ID, or one equal to the fixed value below, is replaced by the serial, or by a random long when the
	 * serial is empty.
	 */
	private static String readAndroidId(Context context) {
		String androidId=Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return androidId == null || androidId.equalsIgnoreCase("9774d56d682e549c")? getSerialOrRandomId(): androidId;
	}
	/**
	 * Synchronized, so two threads can't both find the file missing and write it at the same time.
	 */
	public synchronized static String getDeviceId(Context context) {
		if (cachedId == null) {
			File installation = new File(context.getFilesDir(), "GENERATED_ID");
			try {
				if (!installation.exists()) {
					//use android id + app name
					String androidId= readAndroidId(context);
					// The two 32-bit hashCodes become the high and low halves of the UUID. The
					// same Android ID and package name always give the same UUID, except when
					// readAndroidId falls back to a random long.
					UUID id = new UUID(androidId.hashCode(), context.getApplicationContext().getPackageName().hashCode());
					// cachedId is assigned before the write, so if writeFile throws, this process
					// still returns the unsaved UUID.
					writeFile(installation, cachedId = id.toString());
				}
				cachedId = readFile(installation);
			} catch (Exception e) {
					Timber.e(e);
			}
		}
		// Returns an empty string, never null, when no ID could be created or read.
		return cachedId == null ? "" : cachedId;
	}
	private static String generateRandomId() {
		Random random = new Random();
		return String.valueOf(random.nextLong());
	}
	private static String getSerialOrRandomId() {
		String serial = Build.SERIAL;
		if (!TextUtils.isEmpty(serial)) {
			return serial;
		} else return generateRandomId();
	}
	private static String readFile(File installation) throws IOException {
		RandomAccessFile f = new RandomAccessFile(installation, "r");
		// The whole file is read into one array sized from its length.
		byte[] bytes = new byte[(int) f.length()];
		try {
			f.readFully(bytes);
		} finally {
			f.close();
		}
		return new String(bytes);
	}
	private static void writeFile(File installation, String s) throws IOException {
		FileOutputStream out = new FileOutputStream(installation);
		try {
			out.write(s.getBytes());
		} finally {
			out.close();
		}
	}
}
